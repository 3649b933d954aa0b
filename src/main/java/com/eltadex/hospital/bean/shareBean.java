/*
 * Organisation name plus the parts from which its two links are assembled; the class itself never
 * joins them.
 */
package com.eltadex.hospital.bean;

/**
 * Organisation details. The admin link is domainPrefixMStart + orgDomain + domainPrefixAddress,
 * the web link domainPrefixMAddress + orgDomain.
 */
public class shareBean {

    private String orgName;
    private String orgDomain;
    /**
     * Java string concatenation turns a null part into the text null, so a missing prefix or
     * orgDomain ends up inside the link instead of failing.
     */
    private String domainPrefixMStart;
    private String domainPrefixAddress;
    /**
     * Goes before orgDomain in the web link, while domainPrefixAddress goes after orgDomain in the
     * admin link.
     */
    private String domainPrefixMAddress;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgDomain() {
        return orgDomain;
    }

    public void setOrgDomain(String orgDomain) {
        this.orgDomain = orgDomain;
    }

    public String getDomainPrefixMStart() {
        return domainPrefixMStart;
    }

    public void setDomainPrefixMStart(String domainPrefixMStart) {
        this.domainPrefixMStart = domainPrefixMStart;
    }

    public String getDomainPrefixAddress() {
        return domainPrefixAddress;
    }

    public void setDomainPrefixAddress(String domainPrefixAddress) {
        this.domainPrefixAddress = domainPrefixAddress;
    }

    public String getDomainPrefixMAddress() {
        return domainPrefixMAddress;
    }

    public void setDomainPrefixMAddress(String domainPrefixMAddress) {
        this.domainPrefixMAddress = domainPrefixMAddress;
    }
}
