package ilia.anrdAcunt.cloudBackup;

/**
 * Receives the status and progress of the backup steps (zip, unzip, FTP transfer). The methods
 * are called from background threads.
 */
public interface IProgressDisplay {

	void setStatus(String st);

	void setIndeterminate(boolean indeter);

	void onProgress(long doneSize, long totalSize);

	/**
	 * @param stat visibility of the status text
	 * @param progress visibility of the progress bar
	 */
	void setDisplayVisibility(int stat, int progress);

}
