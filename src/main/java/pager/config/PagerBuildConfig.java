/*
 * Build constants for the banner pager library: a release build with debug off.
 */
package pager.config;

public final class PagerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.to.aboomy.pager2banner";
  public static final String BUILD_TYPE = "release";
}
