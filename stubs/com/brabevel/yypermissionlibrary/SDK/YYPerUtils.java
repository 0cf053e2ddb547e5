// Stand-in for the maker's permission SDK: the answer of a tip.
package com.brabevel.yypermissionlibrary.SDK;

public class YYPerUtils {

    public interface OnClickResult {
        void result(boolean type);
    }
}
