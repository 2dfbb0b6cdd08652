// Stands in for LitePal's model base class (org.litepal:core, not served); the app calls none of its members.
package org.litepal.crud;

public class LitePalSupport {
}
