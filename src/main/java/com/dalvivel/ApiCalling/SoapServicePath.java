package com.dalvivel.ApiCalling;

/**
 * Builds endpoint URLs from a service name and pairs each endpoint with a numeric ID that is
 * handed back with its response.
 */
public class SoapServicePath {
	/*Network calling.*/
	public static final String DOMAIN_NAME = "https://api.example/api/";
	
	/**
	 * Plain concatenation: GetSoapServicePath(PTA_11) gives the base URL followed by "pta11". The
	 * base URL is the system property pta.domain when it is set (such as
	 * "http://127.0.0.1:8080/api/"), DOMAIN_NAME otherwise. A null name appends "null".
	 */
	public static String GetSoapServicePath(String service_name){  
	    return System.getProperty("pta.domain", DOMAIN_NAME) + service_name;  
	}
	
		
	/* Server path end. */
	/*login*/
	public static final int LOGIN_ID = 1;
	public static final String LOGIN = "pta_login";

	/* pta 11 */
	public static final int PTA_11_ID = 2;
	public static final String PTA_11 = "pta11";
	/* pta 12 */
	public static final int PTA_12_ID = 3;
	public static final String PTA_12 = "pta12";
	/* pta 13 */
	public static final int PTA_13_ID = 4;
	public static final String PTA_13 = "pta13";
	/* pta 21 */
	public static final int PTA_21_ID = 5;
	public static final String PTA_21 = "pta21";
	/* pta 22 */
	public static final int PTA_22_ID = 6;
	public static final String PTA_22 = "pta22";
	/* pta 23 */
	public static final int PTA_23_ID = 7;
	public static final String PTA_23 = "pta23";
	/* pta 31 */
	public static final int PTA_31_ID = 8;
	public static final String PTA_31 = "pta31";
	/* pta 32 */
	public static final int PTA_32_ID = 9;
	public static final String PTA_32 = "pta32";
	/* pta 33 */
	public static final int PTA_33_ID = 10;
	public static final String PTA_33 = "pta33";
	/* pta 34 */
	public static final int PTA_34_ID = 14;
	public static final String PTA_34 = "pta34";
	/* pta 35 */
	public static final int PTA_35_ID = 15;
	public static final String PTA_35 = "pta35";
	/* pta 41 */
	public static final int PTA_41_ID = 11;
	public static final String PTA_41 = "pta41";
	/* pta 42 */
	public static final int PTA_42_ID = 12;
	public static final String PTA_42 = "pta42";
	/* pta 6 */
	public static final int PTA_6_ID = 13;
	public static final String PTA_6 = "pta6";
	

}
