/*
 * String constants named after banks. Each value is a six-letter uppercase code ending in "IR".
 */
package org.jalsadex.anrdlib.tosanLib;

public interface ITosanBanks {
	  String Sina = "SINAIR" ;
	  String Sarmayeh = "SRMBIR" ;
	  String Dey = "DAYBIR" ;
	  String Saman = "SABCIR" ;
	  String HekmateIranian = "HEKMIR" ;
	  String MehreEghtesad = "MEDBIR" ;
	  String EghtesadeNovin = "BEGNIR" ;
	  String IranVenezuela = "IVBBIR" ;
	  String IranZamin = "IRZAIR" ;
	  String GharzolHassanehMehreIran = "MEHRIR" ;
	  String Shahr = "CIYBIR" ;
	  String Ansar = "ANSBIR" ;

}
