/*
 * Mutable bean of the game role a host hands to IGetInfo.setUserGameRole: server, role, VIP and
 * guild values, each stored and returned as given.
 */
package com.beltato.supersdk.model;

/**
 * The game role a host reports through IGetInfo.setUserGameRole.
 */
public class UpLoadData {

    private String serverName;
    private String serverID;
    private String roleId;
    private String roleName;
    /**
     * An int, so an unset level reads as 0, while every other field reads as null until set.
     */
    private int roleLevel;
    /**
     * Held as a String, unlike roleLevel, so any text is accepted here.
     */
    private String vipLevel;
    private String guildName;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }
}
