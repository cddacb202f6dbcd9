/*
 * Build constants for the charting library: a release build with debug off, plus its version name
 * and code.
 */
package charting.config;

public final class ChartBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.github.mikephil.charting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.1.0";
}
