/*
 * Holds user, machine type, organization, root organization, device, organization path, origin and
 * role id values as a plain mutable holder with no validation. Every field starts null and is
 * filled only through its setter, so callers must handle unset values. Nothing here reads or
 * parses a header itself; other code fills and reads it.
 */
package uml.tech.common.pojo;

import java.util.List;

/**
 * 头部信息实体类
 *
 */
public class HeaderInfo {

	/**
	 * 用户id
	 */
	private Long userId;

	/**
	 * 机器类型
	 */
	private Integer machineType;

	/**
	 * 组织id
	 */
	private Long orgId;

	/**
	 * 主体id
	 */
	private Long rootOrgId;

	/**
	 * 访问设备ID
	 */
	private String opDevice;

	/**
	 * 组织结构树
	 */
	private String orgPath;
	
	/**
	 * 来源
     */
	private String origin;

	/**
	 * 角色id
	 */
	private List<Long> roleIds;
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getMachineType() {
		return machineType;
	}

	public void setMachineType(Integer machineType) {
		this.machineType = machineType;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOpDevice() {
		return opDevice;
	}

	public void setOpDevice(String opDevice) {
		this.opDevice = opDevice;
	}

	/**
	 * Returns the stored list itself, so changes by the caller alter this object's role ids.
	 */
	public List<Long> getRoleIds() {
		return roleIds;
	}

	public void setRoleIds(List<Long> roleIds) {
		this.roleIds = roleIds;
	}

	public Long getRootOrgId() {
		return rootOrgId;
	}

	public void setRootOrgId(Long rootOrgId) {
		this.rootOrgId = rootOrgId;
	}

	public String getOrgPath() {
		return orgPath;
	}

	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
	public String toString() {
		// String fields are wrapped in single quotes; null fields print as null and roleIds uses
		// the list's own toString.
		return "HeaderInfo{" +
				"userId=" + userId +
				", machineType=" + machineType +
				", orgId=" + orgId +
				", rootOrgId=" + rootOrgId +
				", opDevice='" + opDevice + '\'' +
				", orgPath='" + orgPath + '\'' +
				", origin='" + origin + '\'' +
				", roleIds=" + roleIds +
				'}';
	}
}
