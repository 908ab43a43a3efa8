/*
 * Static text helpers: an MD5 hex digest, an 11-digit mobile number check, and regex detection and
 * removal of punctuation and of characters outside the Basic Multilingual Plane. A last helper
 * maps a name to a colour resource. The regex helpers share the static patterns symbol and emoji,
 * which are compiled again on each call.
 */
package com.mivitix.antique.jcplayer;

import com.mivitix.antique.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * 将加密的字符串转化为MD5加密码
     *
     * @param content 内容
     * @return MD5内容
     */
    public static String getMD5Str(String content) {
        // A null content throws NullPointerException at getBytes.
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            messageDigest.update(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // MD5 gives 16 bytes, so the result is 32 lowercase hex characters.
        byte[] byteArray = messageDigest.digest();

        StringBuilder md5StrBuff = new StringBuilder();

        for (byte aByte : byteArray) {
            // Masking with 0xFF turns a negative byte into 0..255, and single-digit values get a
            // leading zero so every byte is two characters wide: byte 0x0A gives "a", which is
            // written as "0a".
            if (Integer.toHexString(aByte & 0xFF).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(aByte & 0xFF));
            } else {
                md5StrBuff.append(Integer.toHexString(aByte & 0xFF));
            }
        }

        return md5StrBuff.toString();
    }

    /**
     * 验证手机号码的准确性
     *
     * @param input 需检测的内容
     * @return boolean
     */
    public static boolean isPhoneNumber(String input) {
        boolean result = false;
        // The length test runs before the regex, and matches must cover the whole string, so
        // "13812345678" passes through the 13 branch while a 12-digit string fails early.
        if (!CheckUtils.isEmptyStr(input) && input.length() == 11) {
            String telRegex = "13\\d{9}|14[5789]\\d{8}|15[^4]\\d{8}|17[0135678]\\d{8}|18\\d{9}";
            result = input.matches(telRegex);
        }
        return result;
    }

    /**
     * Character class of ASCII and full-width punctuation; the trailing '-' is taken literally.
     */
    static String symbol = "[~!@#$%^&*()_+`={}:\"<>?;',./·【】｛｝：“”《》？，。、；\u2019—！￥…（）-]";
    /**
     * In Java regex the escaped pair range covers every supplementary code point (U+10000 to
     * U+10FFFF), and the second range adds any lone surrogate.
     */
    static String emoji = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]";

    /**
     * 检测是否含有特殊符号
     *
     * @param content 检测内容
     * @return boolean
     */
    public static boolean hasSymbol(String content) {
        // find reports a single match anywhere in content; a null content throws from matcher.
        Pattern pattern = Pattern.compile(symbol);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    /**
     * 过滤特殊字符
     *
     * @param source 原字符串
     * @return 去除符号后的剩余字符
     */
    public static String filterSymbol(String source) {
        return CheckUtils.isEmptyStr(source) ? source : source.replaceAll(symbol, "");
    }

    /**
     * 检测是否含有emoji字符
     *
     * @param content 检测内容
     * @return boolean
     */
    public static boolean hasEmoji(String content) {
        Pattern pattern = Pattern.compile(emoji);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    /**
     * 过滤emoji 或者 其他非文字类型的字符
     *
     * @param source 原字符串
     * @return 去除符号后的剩余字符
     */
    public static String filterEmoji(String source) {
        return CheckUtils.isEmptyStr(source) ? source : source.replaceAll(emoji, "");
    }



    /**
     * 通过昵称计算对应颜色
     * @param strName 用户昵称
     * @return 颜色值
     */
    public static int calcNameColor(String strName) {
        // Holds a colour resource id, not a colour value, and stays 0 for a null name.
        int nColorResId = 0;
        if (strName == null) {
            nColorResId = 0;
        } else {
            byte idx = 0;
            byte[] byteArr = strName.getBytes();
            for (int index = 0; index < byteArr.length; ++index) {
                // XOR of all bytes in the platform default charset: "ab" gives 0x61 ^ 0x62 = 0x03,
                // so case 3 and colorSendName3; an empty string keeps 0.
                idx ^= byteArr[index];
            }
            // Masking with 7 yields 0..7 even for a negative byte, so the default label is never
            // the path taken.
            switch (idx & 7) {
                case 0:
                default:
                    nColorResId = R.color.colorSendName;
                    break;
                case 1:
                    nColorResId = R.color.colorSendName1;
                    break;
                case 2:
                    nColorResId = R.color.colorSendName2;
                    break;
                case 3:
                    nColorResId = R.color.colorSendName3;
                    break;
                case 4:
                    nColorResId = R.color.colorSendName4;
                    break;
                case 5:
                    nColorResId = R.color.colorSendName5;
                    break;
                case 6:
                    nColorResId = R.color.colorSendName6;
                    break;
                case 7:
                    nColorResId = R.color.colorSendName7;
                    break;
            }
        }


        return nColorResId;
    }

}
