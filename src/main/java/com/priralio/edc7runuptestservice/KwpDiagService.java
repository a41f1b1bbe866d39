package com.priralio.edc7runuptestservice;

import static com.priralio.edc7runuptestservice.KwpDiagServiceMacro.*;

import com.priralio.diagcom.management.DiagServiceComProtocol;
import com.priralio.edc7runuptestservice.KwpDiagServiceMacro.ParaInOutBuf;

/**
 * KWP2000 client of the ECU. Each call returns 0 when the ECU answers positively, the negative
 * response code when it refuses, and -1 when it doesn't answer.
 */
public class KwpDiagService {
	private static final KwpDiagService sInstance = new KwpDiagService();
	/**
	 * volatile so a link set on one thread is seen by requests sent on another.
	 */
	private volatile DiagServiceComProtocol mComProtocol;

	public static KwpDiagService instance(){
		return sInstance;
	}

	public void setComProtocol(DiagServiceComProtocol comProtocol){
		this.mComProtocol = comProtocol;
	}

	/** Cuts out the cylinder, given in the protocol's numbering. */
	public int shutOffRequest(byte cylinder){
		return request(null, SID_START_ROUTINE_BY_LOCAL_ID, LOCAL_ID_CYLINDER_CUT_OUT, cylinder);
	}

	public int shutOffStop(){
		return request(null, SID_STOP_ROUTINE_BY_LOCAL_ID, LOCAL_ID_CYLINDER_CUT_OUT);
	}

	/** A positive answer echoes localId; its data bytes go into para.inOutBuf. */
	public int readDataByLocalId(int localId, ParaInOutBuf para){
		return request(para, SID_READ_DATA_BY_LOCAL_ID, localId);
	}

	/** Sends the service with its local id and parameters; a positive answer's data go to para. */
	private int request(ParaInOutBuf para, int serviceId, int... params){
		// params must start with the local id, and each keeps only its low 8 bits: 0x31 with 0x30,
		// 2 gives {0x31, 0x30, 0x02}.
		byte[] request = new byte[params.length + 1];
		request[0] = (byte) serviceId;
		for(int i = 0; i < params.length; i++){
			request[i + 1] = (byte) params[i];
		}
		byte[] answer = mComProtocol.sendRequest(request);
		if(answer == null || answer.length < 2){
			return -1;
		}
		if(answer[0] == (byte) NEGATIVE_RESPONSE){
			// The code is returned unsigned, 0-255, so it is never -1.
			return answer.length > 2 ? answer[2] & 0xFF : -1;
		}
		// Positive means service id + 0x40 and the same local id echoed back.
		if(answer[0] != (byte) (serviceId + POSITIVE_RESPONSE_OFFSET) || answer[1] != request[1]){
			return -1;
		}
		if(para != null){
			// Data longer than inOutBuf throws; bytes past the data keep their old values.
			System.arraycopy(answer, 2, para.inOutBuf, 0, answer.length - 2);
		}
		return 0;
	}
}
