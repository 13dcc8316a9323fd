package ilia.anrdAcunt.cloudBackup;

import android.content.Context;

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The user's cloud backup folder on the vendor's FTP server (the host of IMobServices.PHP_LIB_URL,
 * port FTP_PORT), logged in with the cloud user id and password. A transfer (downloadFile /
 * uploadFile) must be followed by completeCmds; closeConnection ends the session.
 */
public class FTPMng {

	/**
	 * System property that, when set, is the FTP server's port instead of 21.
	 */
	public static final String FTP_PORT = "ilia.anrdAcunt.ftpPort";
	private static final int CONNECTION_TIME_OUT = 30000;
	private static final int BUFF_SIZE = 8192;

	private final FTPClient ftp = new FTPClient();

	private FTPMng() {
	}

	/**
	 * @throws ExpLoginAgain when the server refuses the user id or password
	 */
	public static FTPMng openConnection(Context ctx, String userId, String pass) throws Exception {
		FTPMng mng = new FTPMng();
		mng.ftp.setConnectTimeout(CONNECTION_TIME_OUT);
		mng.ftp.connect(new URL(IMobServices.PHP_LIB_URL).getHost(), Integer.getInteger(FTP_PORT, FTP.DEFAULT_PORT));
		try {
			if (!FTPReply.isPositiveCompletion(mng.ftp.getReplyCode()))
				throw new Exception(mng.ftp.getReplyString());
			if (!mng.ftp.login(userId, pass))
				throw new ExpLoginAgain(ctx.getString(R.string.cld_errLogin));
			mng.ftp.enterLocalPassiveMode();
			mng.ftp.setFileType(FTP.BINARY_FILE_TYPE);
		} catch (Exception e) {
			mng.closeConnection();
			throw e;
		}
		return mng;
	}

	/**
	 * The entries of the user's folder.
	 */
	public FTPFile[] getFiles() throws Exception {
		return ftp.listFiles();
	}

	/**
	 * Downloads the file into the temp folder.
	 * @return full path of the downloaded file
	 */
	public String downloadFile(String fileName, IProgressDisplay progress) throws Exception {
		long size = -1;
		FTPFile[] remote = ftp.listFiles(fileName);
		if (remote != null && remote.length > 0)
			size = remote[0].getSize();
		// only the bare file name, so the download stays in the temp folder
		String trgtName = DirectoryMng.getTempDir("jalsadex") + new File(fileName).getName();

		InputStream in = ftp.retrieveFileStream(fileName);
		if (in == null)
			throw new Exception(ftp.getReplyString());
		try {
			OutputStream out = new FileOutputStream(trgtName);
			try {
				copy(in, out, size, progress);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		return trgtName;
	}

	/**
	 * Uploads the local file into the user's folder under its own name, replacing a file of that
	 * name.
	 */
	public void uploadFile(String filePath, IProgressDisplay progress) throws Exception {
		File src = new File(filePath);
		OutputStream out = ftp.storeFileStream(src.getName());
		if (out == null)
			throw new Exception(ftp.getReplyString());
		try {
			InputStream in = new FileInputStream(src);
			try {
				copy(in, out, src.length(), progress);
			} finally {
				in.close();
			}
		} finally {
			out.close();
		}
	}

	/**
	 * Waits for the server to confirm the last transfer.
	 */
	public void completeCmds() throws Exception {
		if (!ftp.completePendingCommand())
			throw new Exception(ftp.getReplyString());
	}

	/**
	 * Never throws, so it can be called in finally blocks.
	 */
	public void closeConnection() {
		if (!ftp.isConnected())
			return;
		try {
			ftp.logout();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			ftp.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void copy(InputStream in, OutputStream out, long size, IProgressDisplay progress) throws IOException {
		// the bar shows real progress only when the size is known
		if (size > 0)
			progress.setIndeterminate(false);
		byte[] buffer = new byte[BUFF_SIZE];
		int len;
		long totalLen = 0;
		while ((len = in.read(buffer, 0, BUFF_SIZE)) > 0) {
			out.write(buffer, 0, len);
			totalLen += len;
			if (size > 0)
				progress.onProgress(totalLen, size);
		}
	}

}
