// Stand-in for the channel SDK's role report: it keeps what the game sets, for the SDK to report.
package com.supersdk.common.bean;

public class GameInfor {
	private String role_type, service_name, service_id, role_id, role_name, role_level, power_value, money, vip,
			partyName, role_time;

	public void setRole_type(String role_type) { this.role_type = role_type; }
	public void setService_name(String service_name) { this.service_name = service_name; }
	public void setService_id(String service_id) { this.service_id = service_id; }
	public void setRole_id(String role_id) { this.role_id = role_id; }
	public void setRole_name(String role_name) { this.role_name = role_name; }
	public void setRole_level(String role_level) { this.role_level = role_level; }
	public void setPower_value(String power_value) { this.power_value = power_value; }
	public void setMoney(String money) { this.money = money; }
	public void setVip(String vip) { this.vip = vip; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setRole_time(String role_time) { this.role_time = role_time; }

	@Override
	public String toString() {
		return "role_type=" + role_type + " service_id=" + service_id + " service_name=" + service_name + " role_id="
				+ role_id + " role_name=" + role_name + " role_level=" + role_level + " vip=" + vip + " power_value="
				+ power_value + " money=" + money + " partyName=" + partyName + " role_time=" + role_time;
	}
}
