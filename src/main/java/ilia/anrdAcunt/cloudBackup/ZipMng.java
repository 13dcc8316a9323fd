package ilia.anrdAcunt.cloudBackup;

import ilia.anrdAcunt.util.DirectoryMng;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipMng {

	private static final int  BUFF_SIZE = 8192;
	
	/**
	 * makes a .zip file of the given file in the temp folder
	 * @param file : full file path
	 * @param progress : receives the written length and the file size
	 * @return full path of the zip file
	 * @throws Exception
	 */
	public String makeZip(String file, IProgressDisplay progress) throws Exception {
		// The source name must contain a dot, e.g. "a.mks" becomes "a.zip" in the temp folder.
		File src=new File(file);
		String tmpDir=DirectoryMng.getTempDir("jalsadex");
		String trgtStr=tmpDir+src.getName();
		String trgtName=trgtStr.substring(0, trgtStr.lastIndexOf("."))+".zip";
		
		FileInputStream input = new FileInputStream(src);
		try {
	
			FileOutputStream fileOut=new FileOutputStream(trgtName);
			ZipOutputStream outputStr=new ZipOutputStream(fileOut);
			try {
				byte[] buffer = new byte[BUFF_SIZE];
				int len;
				long totalLen=0;
				
				ZipEntry z=new ZipEntry(src.getName());
				// The declared size is checked against the bytes actually written when the entry
				// is closed, so a file that changes during zipping makes closeEntry throw.
				z.setSize(src.length());
				outputStr.putNextEntry(z);
				while ((len = input.read(buffer, 0, BUFF_SIZE)) > 0) {
					outputStr.write(buffer, 0, len);
					
					totalLen+=len;
					progress.onProgress(totalLen, src.length());
				}
				
				outputStr.closeEntry();

				
			} finally {
				// Finishing and closing happen even after an error, so the output file handle is
				// always released.
				try {
					outputStr.finish();
					outputStr.flush();
					outputStr.close();
				} finally {
					fileOut.close();
				}
				
			}
		}finally {
			input.close();
		}
		
		return trgtName;
		
	}
	
	public void cleanup(String filePath) {
		try {
			new File(filePath).delete(); 
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	

}
