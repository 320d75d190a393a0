/*
 * Extends the shared CommenUser with delivery totals and a role name, built from a StaffInfo.
 * fromEXPRESS_USER_INFO fills the inherited identity fields through CommenUser setters. It writes
 * the delivery figures straight into private fields, which only getters expose.
 */
package com.telnotix.module.dispatch.model;

import com.telnotix.base.model.CommenUser;
import com.telnotix.module.dispatch.express.StaffInfo;

public class USER_INFO extends CommenUser {
	/* 累计配送单量 */
	private int sumDeliveryCount;
	// 累计配送金额
	private String sumDeliveryMoney;
	// 累计配送公里数
	private String sumDeliveryDistance;
	// 角色名称
	private String roleName;
	/* 累计系统派单 */
	private int systemCount;
	/* 累计抢单 */
	private int selfCount;

	public int getSumDelivery_count() {
		return sumDeliveryCount;
	}

	public String getSumDeliveryMoney() {
		return sumDeliveryMoney;
	}

	public String getSumDeliveryDistance() {
		return sumDeliveryDistance;
	}

	public int getSystemCount() {
		return systemCount;
	}

	public int getSelfCount() {
		return selfCount;
	}

	public String getRole_name() {
		return roleName;
	}

	public static USER_INFO fromEXPRESS_USER_INFO(StaffInfo info) {
		USER_INFO u = new USER_INFO();
		u.setUserId(info.getUserId());
		u.setAvatarImg(info.getAvatarImg());
		u.setUserName(info.getStaffName());
		u.setMobile(info.getMobile());
		u.setEmail(info.getEmail());
		u.setLastLoginTime(info.getLastLogin());
		u.sumDeliveryCount = info.getDeliveryCount();
		u.sumDeliveryMoney = info.getSumDeliveryMoney();
		u.sumDeliveryDistance = info.getSumDeliveryDistance();
		// The grab count becomes selfCount and the assign count becomes systemCount.
		// getExpressTypeStats is called twice, and a null result throws NullPointerException.
		u.selfCount = info.getExpressTypeStats().getGrabCount();
		u.systemCount = info.getExpressTypeStats().getAssignCount();
		u.roleName = info.getRoleName();
		return u;
	}

}
