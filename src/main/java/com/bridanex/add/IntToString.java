/*
 * Converts an int to its decimal String through reusable static buffers. getStringLength finds the
 * digit count from a table of all-nines cutoffs. conv then writes that many digits right to left
 * into the shared workspace and appends them after a minus sign when the value is negative.
 */
package com.bridanex.add;

public class IntToString {

    /**
     * The working state is static and shared by every call, so each conv call overwrites the
     * previous call's buffers; the String returned is a separate copy.
     */
    static int absValue;
    static int len;
    static int digitPos;
       private final static char[] chars = { '0','1', '2', '3', '4', '5', '6', '7', '8', '9' };
        private final static char[] workspace = new char[20];
        private final static long[] cutoffs = { 9,
                99,
                999,
                9999,
                99999,
                999999,
                9999999,
                99999999,
                999999999,
                9999999999L,
                99999999999L,
                999999999999L,
                9999999999999L,
                99999999999999L,
                999999999999999L,
                9999999999999999L,
                99999999999999999L,
                999999999999999999L,
                Long.MAX_VALUE };

        /**
         * Returns one more than the index of the first cutoff the value does not exceed. For
         * example, 305 passes 9 and 99 and stops at 999, giving 3, while 0 stops at 9, giving 1.
         */
        private static int getStringLength(int value) {
            int absValue = Math.abs(value);

            for (int index = 0; index < cutoffs.length; index++) {
                if (absValue <= cutoffs[index]) {
                    return index + 1;
                }
            }

            return 0;
        }


        private static StringBuilder sb = new StringBuilder(10);

        /**
         * Trace for -305: '-' is appended, absValue is 305 and len is 3. Then workspace[2] gets
         * '5', [1] gets '0' and [0] gets '3', so "-305" is returned.
         */
        public static String conv(int value) {
            sb.setLength(0);
            absValue = Math.abs(value);

            if (value < 0) {
                sb.append('-');
            }

            len = getStringLength(absValue);
            digitPos = len - 1;

            while (digitPos >= 0) {
                workspace[digitPos--] = chars[absValue % 10];
                absValue /= 10;
            }

            sb.append(workspace, 0, len);


            return sb.toString();
        }

}
