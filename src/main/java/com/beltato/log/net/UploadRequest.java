/*
 * Uploads one log file to LogConstants.URL_UPLOAD, split into pages of about MAXCOUNT characters.
 * The constructor fills signParam with fixed device and log fields, adds the crash title for crash
 * logs and sets the URL. doRequest then reads the file line by line and hands each full buffer to
 * sendOnePage. sendOnePage stores the URL-encoded text in nosignParam, numbers the page in
 * signParam, builds the post parameters and posts them through the NetUtil singleton's callback.
 * getSign hashes the sorted signParam values plus the length of the page text and the sign key.
 */
package com.beltato.log.net;

import com.beltato.log.LogUtil;
import com.beltato.log.MD5Util;
import com.beltato.log.csl.LogConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadRequest extends BaseRequest {
    /**
     * Accepted logType values; only LOG_TYPE_CRASH adds the eventno parameter.
     */
    public static final String LOG_TYPE_NORMAL = "1000";
    public static final String LOG_TYPE_CRASH = "2000";

    private File logFile;
    private int logpage;
    /**
     * One random UUID per request, so every page of one file carries the same logid alongside a
     * distinct pageid.
     */
    private String logid;

    /**
     * Checked after each line is appended, so a page always holds at least one line and can exceed
     * this by up to one line.
     */
    public static final int MAXCOUNT = 10000; // 单页日志的最大长度
    public UploadRequest(File f, String logType) {
        logid = UUID.randomUUID().toString();
        logpage = 0;
        logFile = f;
        signParam.put("logguid", LogConstants.LOG_GUID);
        signParam.put("isenc", LogConstants.SWITCH_ENCRYPT_NET ? "1" : "0");
        signParam.put("imei", LogConstants.LOG_IMEI_SELF);
        signParam.put("devicetype", "android");
        signParam.put("logtype", logType);
        signParam.put("logid", logid);
        if (LOG_TYPE_CRASH.equals(logType)) {
            setCrashParam(signParam, f);
        }
        setUrl(LogConstants.URL_UPLOAD);
    }

    /**
     * 读取文件的第二行作为崩溃标题
     */
    public static String getCrashTitle(File f) {
        // Skips the first line and returns the second. Returns null if the file has fewer than two
        // lines or cannot be read.
        BufferedReader reader = null;
        String result = null;
        try {
            reader = new BufferedReader(new FileReader(f));
            reader.readLine();
            result = reader.readLine();

        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {

                }
            }
        }
        return result;
    }

    /**
     * Returns the whole file with every line ending in a newline, so "\r\n" endings become "\n"
     * and a last unterminated line gains one. Returns null on any read error.
     */
    public static String openFileToString(String fileName) {
        BufferedReader reader = null;
        String result = null;
        try {
            reader = new BufferedReader(new FileReader(fileName));
            StringBuilder lines = new StringBuilder();
            String tempString = "";
            while ((tempString = reader.readLine()) != null) {
                lines.append(tempString + "\n");
            }
            result = lines.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {

                }
            }
        }
        return result;
    }

    /**
     * 发送一页日志
     *
     * @param onePageLog 一页的原始日志
     * @return 上报的返回结果
     */
    private String sendOnePage(String onePageLog) throws Exception {
        // Incremented before use, so the first page is 1. The pageid set below therefore matches
        // the page being sent.
        logpage++;
        try {
            nosignParam.put("logs", URLEncoder.encode(onePageLog, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Fallback stores the raw text if UTF-8 is unavailable, so the signed length is then
            // that of the unencoded text.
            nosignParam.put("logs", onePageLog);
        }
        signParam.put("pageid", "" + logpage);
        HashMap<String, String> postParams = getPostParams();
        LogUtil.utilLog("开始发送日志:" + logid + "->page:" + logpage);
        LogUtil.utilLog(url + "\n上报参数:" + postParams);
        // The response is only logged and returned. Callers treat a page as sent unless doPost
        // throws.
        String ret = NetUtil.getNetUtil().getNetCallBack().doPost(getUrl(), postParams);
        LogUtil.utilLog(logFile.getAbsolutePath() + "->发送结果:" + ret);
        System.gc();
        return ret;
    }

    public static void setCrashParam(Map<String, String> param, File f) {
        try {
            // getCrashTitle can return null, so eventno may be stored as null.
            param.put("eventno", getCrashTitle(f));
        } catch (Exception ex) {

        }
    }

    /**
     * Returns false on any exception, including a failed post. Pages already sent before the
     * failure stay sent. For example, lines of 2999 characters become 3000 with the newline; after
     * the fourth line the buffer holds 12000 characters and is sent as page 1. Leftover text after
     * the loop becomes the last page, and an empty file sends nothing and still returns true.
     */
    public boolean doRequest() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(logFile.getAbsolutePath()));
            StringBuilder lines = new StringBuilder();
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                lines.append(tempString + "\n");
                // 判断是否超过 10000 , 超过的话，就要分开传
                if (lines.length() > MAXCOUNT) {
                    LogUtil.utilLog("文件超长, 发送 page:" + (logpage + 1));
                    sendOnePage(lines.toString());
                    // A fresh buffer keeps pages from overlapping.
                    lines = new StringBuilder();
                }
            }
            // 发送最后一段
            if (lines.length() > 0) {
                LogUtil.utilLog("发送末页page:" + logpage);
                sendOnePage(lines.toString());
            }
        } catch (Exception e) {
            LogUtil.utilLog("上报文件错误:" + e.getMessage());
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {

                }
            }

        }
        return true;
    }

    @Override
    public String getSign() {
        LogUtil.utilLog("开始计算sign:");
        // Expects a "logs" entry in nosignParam, which sendOnePage stores before building the post
        // parameters. For example, the sorted keys devicetype, imei, isenc, logguid, logid, logs,
        // logtype, pageid are joined with no separator, and logs adds only its length, such as
        // "5000".
        ArrayList<String> list = new ArrayList<String>(signParam.keySet());
        list.add("logs");
        Collections.sort(list);
        StringBuilder linkStr = new StringBuilder();
        // 日志内容只签其长度
        for (String key : list) {
            if ("logs".equals(key)) {
                // The length is taken from the URL-encoded text, because that is what nosignParam
                // holds.
                linkStr.append("" + nosignParam.get(key).length());
                LogUtil.utilLog(key+"->"+nosignParam.get(key).length());
            } else {
                linkStr.append("" + signParam.get(key));
                LogUtil.utilLog(key+"->"+signParam.get(key));
            }

        }
        // 签名密钥不写入日志
        int signedLength = linkStr.length();
        linkStr.append(LogConstants.LOG_SIGNKEY);
        LogUtil.utilLog("开始计算sign:" + linkStr.substring(0, signedLength));
        LogUtil.utilLog("计算结果sign:" + MD5Util.MD5(linkStr.toString()));
        return MD5Util.MD5(linkStr.toString());
    }
}
