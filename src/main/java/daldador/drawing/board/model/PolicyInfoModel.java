/*
 * Wraps a policy-info response: a code, a message and a nested PolicyInfoObjModel record.
 */
package daldador.drawing.board.model;

public final class PolicyInfoModel {
  private int code;
  /**
   * msg and obj start non-null, so a fresh instance reads and prints without null checks, though
   * the setters accept null.
   */
  private String msg = "";
  private PolicyInfoObjModel obj = new PolicyInfoObjModel();

  public final int getCode() {
    return code;
  }

  public final String getMsg() {
    return msg;
  }

  public final PolicyInfoObjModel getObj() {
    return obj;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setMsg(String msg) {
    this.msg = msg;
  }

  public final void setObj(PolicyInfoObjModel obj) {
    this.obj = obj;
  }

  public String toString() {
    return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
  }
}
