/*
 * Endpoint constants; the relative paths have no leading slash because baseUrl already ends with
 * one.
 */
package daldador.drawing.board.model;

public class ApiConfig {
  /**
   * 基础地址
   */
  public static final String baseUrl = "http://api.example/m/";
  /**
   * 获取隐私政策
   */
  public static final String getPolicyInfo = "api/getPolicyInfo";
  /**
   * 按key查询后台配置
   */
  public static final String queryConfigByKey = "api/queryConfigByKey";
}
