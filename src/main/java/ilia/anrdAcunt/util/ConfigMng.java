/*
 * Loads key and value settings from config.prop in the app's data directory as XML when the object
 * is built, if the file exists. Changes made through setProperty stay in memory until save writes
 * the whole set back.
 */
package ilia.anrdAcunt.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Handles program configuration stored as XML properties.
 * Using java classes, not android!
 */
public class ConfigMng
{
	Properties prop = new Properties();

	public ConfigMng() throws Exception
	{
		FileInputStream fIn = DirectoryMng.configStreamIn("jalsadex");
		if (fIn != null)
		{
			try
			{
				prop.loadFromXML(fIn);
			}
			finally
			{
				fIn.close();
			}
		}
	}

	public void setProperty(String key, String value)
	{
		prop.setProperty(key, value);
	}

	public String getProperty(String key, String def)
	{
		return prop.getProperty(key, def);
	}

	public void save() throws IOException
	{
		FileOutputStream fOut = DirectoryMng.configStreamOut("jalsadex");
		try
		{
			prop.storeToXML(fOut, null);
		}
		finally
		{
			fOut.close();
		}
	}
}
