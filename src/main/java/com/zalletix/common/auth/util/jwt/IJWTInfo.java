/*
 * Accessors for user identity plus corporation, project and factory ids from a JWT.
 */
package com.zalletix.common.auth.util.jwt;

public interface IJWTInfo {
	String getUniqueName();
	
	String getId();

	String getName();

	Integer getCorpId();

	Integer getProjectId();

	Long getFactoryId();
}
