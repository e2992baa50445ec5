package com.alsatra.gusdk;

import android.content.Context;

import com.zes.tools.FileTools;

/**
 * Stand-in for the operations SDK's parameter tool (outside code, not served anywhere).
 */
public class ParamTool {

    /**
     * The NumFormat value of KindnessConfig.txt, 0 where it is absent.
     */
    public static int numFormat(Context context) {
        String value = FileTools.getStrValueOfFile(context, "KindnessConfig.txt", "NumFormat");
        return value == null ? 0 : Integer.parseInt(value);
    }
}
