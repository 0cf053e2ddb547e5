// Stand-in for the umeng SDK's Spy, which no registry serves: it reports its own version.
package com.umeng.umzid;

public class Spy {

    public static String getVersion() {
        return "stub-1.0";
    }
}
