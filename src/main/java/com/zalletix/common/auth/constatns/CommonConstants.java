/*
 * Holds the shared string keys for user, corporation, project and factory entries in JWT claims,
 * plus one key for an application code.
 */
package com.zalletix.common.auth.constatns;

public class CommonConstants {
	public static final String JWT_KEY_USER_ID = "userId";
	public static final String JWT_KEY_USER_NAME = "userName";
	public static final String JWT_KEY_NAME = "name";
	public static final String JWT_KEY_CORP_ID = "corpId";
	public static final String JWT_KEY_PROJECT_ID = "projectId";
	public static final String JWT_KEY_FACTORY_ID = "factoryId";

	public static final String APPOAUTH_KEY_APP_CODE = "appCode";
}
