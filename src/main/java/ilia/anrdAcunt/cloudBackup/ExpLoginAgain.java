package ilia.anrdAcunt.cloudBackup;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

/**
 * Thrown by FTPMng when the server refuses the stored cloud user id and password. The screens
 * then clear the stored credentials and show the login layout again.
 */
public class ExpLoginAgain extends ExceptionAnrdAcunt {

	public ExpLoginAgain(String msg) {
		super(msg);
	}

}
