package com.priralio.diagcom.management;

/**
 * Stand-in for the maker's diagnostic link library and the EDC7 ECU behind it: sendRequest answers
 * each KWP2000 request from the ECU state below, which a test or a run sets from its own thread.
 */
public class DiagServiceComProtocol {
	/** Engine speed in rpm; 0 is a standing engine. */
	public volatile int engineSpeed = 800;
	public volatile boolean linkUp = true;
	/** The cylinder cut out, 1-6, or 0 for none. */
	public volatile int cutOutCylinder = 0;

	private static final int CUT_OUT_ROUTINE = 0x30;

	/** Returns the ECU's answer to the request, or null while the link is down. */
	public byte[] sendRequest(byte[] request) {
		if (!linkUp) {
			return null;
		}
		int service = request[0] & 0xFF;
		int localId = request.length > 1 ? request[1] & 0xFF : -1;
		if (service == 0x21 && localId == 0x5E) {
			int count = engineSpeed * 2;
			return new byte[] {0x61, 0x5E, (byte) (count >> 8), (byte) count};
		}
		if (service == 0x31 && localId == CUT_OUT_ROUTINE) {
			int cylinder = request.length > 2 ? request[2] : 0;
			if (cylinder < 1 || cylinder > 6) {
				return refuse(service, 0x31);
			}
			if (engineSpeed == 0) {
				return refuse(service, 0x22);
			}
			cutOutCylinder = cylinder;
			return new byte[] {0x71, CUT_OUT_ROUTINE};
		}
		if (service == 0x32 && localId == CUT_OUT_ROUTINE) {
			if (cutOutCylinder == 0) {
				return refuse(service, 0x24);
			}
			cutOutCylinder = 0;
			return new byte[] {0x72, CUT_OUT_ROUTINE};
		}
		boolean knownService = service == 0x21 || service == 0x31 || service == 0x32;
		return refuse(service, knownService ? 0x31 : 0x11);
	}

	private static byte[] refuse(int service, int code) {
		return new byte[] {0x7F, (byte) service, (byte) code};
	}
}
