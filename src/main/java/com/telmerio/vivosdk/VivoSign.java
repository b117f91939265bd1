/*
 * Builds vivo payment requests from an OrderBean: it collects the app id, order fields and role
 * fields, signs them with the CP key, and sets the same values plus the signature and the player's
 * openid on a VivoPayInfo. Both methods read VIVOSDK's static config, so onCreate or auth has to
 * have loaded it first.
 */
package com.telmerio.vivosdk;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {
	/**
	 * The signed keys must carry the same values that createPayInfo sets on VivoPayInfo, since the
	 * same OrderBean getters feed both; a field added to one belongs in the other too.
	 */
	public static String getSignature(OrderBean orderBean){
		HashMap<String,String> params = new HashMap<String, String>();
		params.put("appId",VIVOSDK.KP_VIVO_APPID);
		params.put("cpOrderNumber",orderBean.getCpOrderNumber());
		params.put("extInfo", orderBean.getExtInfo());
		params.put("notifyUrl", orderBean.getNotifyUrl());
		params.put("orderAmount", orderBean.getOrderAmount());
		params.put("productDesc", orderBean.getProductDesc());
		params.put("productName", orderBean.getProductName());
		params.put("balance",orderBean.getRoleInfoBean().getBalance());
		params.put("vip",orderBean.getRoleInfoBean().getVip());
		params.put("level",orderBean.getRoleInfoBean().getLevel());
		params.put("party",orderBean.getRoleInfoBean().getParty());
		params.put("roleId",orderBean.getRoleInfoBean().getRoleId());
		params.put("roleName",orderBean.getRoleInfoBean().getRoleName());
		params.put("serverName",orderBean.getRoleInfoBean().getServerName());

		return VivoSignUtils.getVivoSign(params,VIVOSDK.KP_VIVO_CPKEY);
	}
	
	/**
	 * 创建VIVOPay
	 */
	public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean){
		// uid is the vivo openid from login (VIVOSDK passes thisopenid) and goes into extUid,
		// while the signature is computed first from the same OrderBean.
		String singature = getSignature(orderBean);
		CLog.d("createPayInfo","uid:"+uid);
		CLog.d("createPayInfo","orderBean:"+orderBean);
		CLog.d("createPayInfo","signature:"+singature);
		VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
			.setAppId(VIVOSDK.KP_VIVO_APPID)
			.setCpOrderNo(orderBean.getCpOrderNumber())
			.setExtInfo(orderBean.getExtInfo())
			.setNotifyUrl(orderBean.getNotifyUrl())
			.setOrderAmount(orderBean.getOrderAmount())//以分单位 1000代表10块
			.setProductDesc(orderBean.getProductDesc())
			.setProductName(orderBean.getProductName())
			//游戏要跟vivo定制的字段
			.setBalance(orderBean.getRoleInfoBean().getBalance())
			.setVipLevel(orderBean.getRoleInfoBean().getVip())
			.setRoleLevel(orderBean.getRoleInfoBean().getLevel())
			.setParty(orderBean.getRoleInfoBean().getParty())
			.setRoleId(orderBean.getRoleInfoBean().getRoleId())
			.setRoleName(orderBean.getRoleInfoBean().getRoleName())
			.setServerName(orderBean.getRoleInfoBean().getServerName())
			//自己的签名
			.setVivoSignature(singature)
			//授权登录返回的openid
			.setExtUid(uid).build();
		return  vivoPayInfo;
	}
}
