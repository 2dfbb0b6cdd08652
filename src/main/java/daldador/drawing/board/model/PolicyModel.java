/*
 * Response shape with public fields: a code, a message and an Obj holding only the privacy content
 * text.
 */
package daldador.drawing.board.model;

public class PolicyModel {
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }

    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
}
