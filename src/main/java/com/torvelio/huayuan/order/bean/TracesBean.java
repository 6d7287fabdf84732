package com.torvelio.huayuan.order.bean;

/**
 * One tracking step; the keys are AcceptTime and AcceptStation, capitalised.
 */
public class TracesBean {

    /**
     * The names keep their capitals to match the keys in the reply.
     */
    private String AcceptTime;
    private String AcceptStation;

    public String getAcceptTime() {
        return AcceptTime;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }
}
