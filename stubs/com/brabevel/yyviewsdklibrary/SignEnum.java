// Stand-in for the maker's view SDK: the signatures its check knows.
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    hao
}
