/*
 * Describes an available app update: package name and version, download location, remark and a
 * force flag.
 */
package com.melsalio.recovery.bean;

public class UpdateVersionBean {

    /**
     * Fields are package-private, so classes in the same package can read or write them without
     * the accessors; is_force defaults to 0, and nothing here fixes which non-zero values mean
     * forced.
     */
    int is_force;
    String pkg_name;
    String pkg_version;
    String download_url;
    String remark;

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getPkg_version() {
        return pkg_version;
    }

    public String getRemark() {
        return remark;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setPkg_version(String pkg_version) {
        this.pkg_version = pkg_version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
