package com.priralio.edc7runuptestservice;

/**
 * KWP2000 values used by KwpDiagService.
 */
public class KwpDiagServiceMacro {
	public static final int SID_READ_DATA_BY_LOCAL_ID          = 0x21;
	public static final int SID_START_ROUTINE_BY_LOCAL_ID      = 0x31;
	public static final int SID_STOP_ROUTINE_BY_LOCAL_ID       = 0x32;
	/** Added to the service id in a positive answer. */
	public static final int POSITIVE_RESPONSE_OFFSET          = 0x40;
	public static final int NEGATIVE_RESPONSE                 = 0x7F;
	/** Local id of the cylinder cut-out routine. */
	public static final int LOCAL_ID_CYLINDER_CUT_OUT         = 0x30;

	/** Receives the data bytes of a read, from index 0. */
	public static class ParaInOutBuf {
		/**
		 * More than 255 data bytes don't fit; a shorter read leaves later bytes as they were.
		 */
		public byte[] inOutBuf = new byte[255];
	}
}
