/*
 * Holds one shared buffer size of 1024 * 400, that is 409,600.
 */
package cn.com.broadlink.tool.libs.common.tools;

public class LogInit {
    public final static int BUFFER_SIZE = 1024 * 400;
}
