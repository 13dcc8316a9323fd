package ilia.anrdAcunt.cloudBackup;

import android.content.Context;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class UnZipMng {

	private static final int  BUFF_SIZE = 8192;
	private Context ctx;
	
	public UnZipMng(Context ctx) {
		super();
		this.ctx = ctx;
	}

	/**
	 * extracts the first entry into the temp folder
	 * @param zipFile the input zip file
	 * @param progress receives the extracted length and the entry length
	 * @return full path of the extracted file
	 * @throws Exception
	 */
	public String extractZip(String zipFile, IProgressDisplay progress) throws Exception {
		FileOutputStream out = null;
		
		ZipInputStream inputStr=new ZipInputStream(new FileInputStream(zipFile));
		try {
			// Only the first entry is extracted, and any further entries are ignored. An archive
			// with no entries is rejected.
			ZipEntry z=inputStr.getNextEntry();
			

			if (z==null)
				throw new Exception(ctx.getString(R.string.bk_zip_file_fault));
			
			
			// The size is read through ZipFile, because an entry read from the stream may report
			// -1 until its data has been read.
			long maxProg=getEntryLen(zipFile, z.getName());
			
			// only the bare file name, so the entry can't point outside the temp folder
			String outFullFile=DirectoryMng.getTempDir("jalsadex")+new File(z.getName()).getName();
			
			// Any existing file with the same name in the temp folder is overwritten.
			out = new FileOutputStream(outFullFile);
			try {
				byte[] buffer = new byte[BUFF_SIZE];
				int len;
				long totalLen=0;

				while ((len = inputStr.read(buffer, 0, BUFF_SIZE)) > 0) {
					out.write(buffer, 0, len);
					
					totalLen+=len;
					progress.onProgress(totalLen, maxProg);
				}
			} finally {
				out.flush();
				out.close();
			}
			
			return outFullFile;
			
		} finally {
			inputStr.close();
		}
		
	}

	private long getEntryLen(String zipFile, String name) throws Exception {
		ZipFile z=new ZipFile(zipFile);
		try {
			return z.getEntry(name).getSize();
		}finally {
			z.close();
		}
	}
	
	/**
	 * A failed delete is only logged; it never throws.
	 */
	public void cleanup(String filePath) {
		try {
			new File(filePath).delete(); 
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
}
