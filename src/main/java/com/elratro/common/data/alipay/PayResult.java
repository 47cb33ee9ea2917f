package com.elratro.common.data.alipay;

/**
 * Result of Alipay's PayTask.pay(String, boolean), which returns one string of the form
 * "resultStatus={9000};memo={...};result={...}". The constructor splits it into its three parts.
 * A part that is missing stays null.
 */
public class PayResult {

    /**
     * "9000" success, "8000" still being processed; any other code means cancelled or failed.
     */
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.length() == 0) {
            return;
        }
        // Split only where a known key starts, so a ';' inside a value is kept.
        String[] parts = rawResult.split(";(?=(resultStatus|memo|result)=\\{)");
        for (String part : parts) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result=")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo=")) {
                memo = getValue(part, "memo");
            }
        }
    }

    /**
     * Text between "key={" and the last "}" of the part.
     */
    private String getValue(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = part.lastIndexOf("}");
        if (end < start) {
            return part.substring(start);
        }
        return part.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
