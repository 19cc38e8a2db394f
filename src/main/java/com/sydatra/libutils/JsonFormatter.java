/*
 * Pretty-prints a JSON string in one pass, character by character, tracking whether it is inside a
 * quoted string. Outside quotes, an opening brace or bracket adds one indent level and starts a
 * new line. A closing one drops a level and sits on its own line, and a comma starts a new line.
 * Other characters, whitespace included, are copied. Any exception or error, such as a null input
 * or more closers than openers, returns the input unchanged.
 */
package com.sydatra.libutils;

import android.util.Log;

public class JsonFormatter {
    /**
     * Two tab characters, matching the two characters indent.substring(2) removes at each close.
     */
    public static final String TAB = "\t\t";
    public static final String RETURN = "\n";

    /**
     * For example, {"a":1} becomes a newline, "{", a newline, two tabs and "a":1, a newline, "}"
     * and a final newline.
     */
    public static String format(String json) {
        try {
            // num counts plain characters since the last quote or opening bracket; commas and
            // closers do not reset it.
            int num = 0;
            // 当前缩进
            String indent = "";
            // 用于标记是否是"" 中的部分
            boolean isInQuote = false;
            StringBuilder jsonFormatted = new StringBuilder();
            // 换行
            jsonFormatted.append(RETURN);
            for (int index = 0; index < json.length(); index++) {
                String current = json.substring(index, index + 1);
                // 遇到双引号
                switch (current) {
                    case "\"":
                        // A quote at index 0 is skipped entirely. One escaped by a backslash is
                        // written to the output but does not toggle isInQuote.
                        if (index > 0 && json.charAt(index - 1) != '\\') {
                            jsonFormatted.append(current);
                            isInQuote = !isInQuote;
                            num = 0;
                        } else if (index > 0) {
                            jsonFormatted.append(current);
                        }
                        break;
                    // 遇到{ [
                    case "{":
                    case "[":
                        // 如果是双引号中的直接正常显示
                        if (isInQuote) {
                            jsonFormatted.append(current);
                        } else {
                            indent = indent + TAB;
                            jsonFormatted.append(current);
                            //换行
                            jsonFormatted.append(RETURN + indent);
                        }
                        num = 0;
                        break;
                    // 遇到} ]
                    case "}":
                    case "]":
                        // 如果是双引号中的直接正常显示
                        if (isInQuote) {
                            jsonFormatted.append(current);
                        } else {
                            // With more closers than openers the indent is empty here and
                            // substring(2) throws, which the catch turns into returning the input.
                            indent = indent.substring(2);
                            jsonFormatted.append(RETURN + indent);
                            jsonFormatted.append(current);
                            jsonFormatted.append(RETURN);
                        }
                        break;
                    // 遇到,
                    case ",":
                        // 如果是双引号中的直接正常显示
                        if (isInQuote) {
                            jsonFormatted.append(current);
                        } else {
                            jsonFormatted.append(current);
                            jsonFormatted.append(RETURN + indent);
                        }
                        break;
                    default:
                        // After 500 plain characters in a row, a line break with the current
                        // indent is inserted, so long values are split.
                        if (num >= 500) {
                            jsonFormatted.append(RETURN + indent);
                            num = 0;
                        }
                        num++;
                        jsonFormatted.append(current);
                        break;
                }
            }
            return jsonFormatted.toString();
        } catch (Exception e) {
            Log.e("JsonFormatter", "Error occur while format, error is " + e.getMessage());
        } catch (Error e) {
            Log.e("JsonFormatter", "Error occur while format, error is " + e.getMessage());
        }
        return json;
    }
}
