/*
 * A plain holder for an employee group's id, name and rights string, with no logic.
 * employeeGroupId is a primitive int and reads 0 until set.
 */
package com.ixrara.school.bean;

public class EmployeeGroupEntity {
	private int employeeGroupId;
	private String groupName;
	private String groupRight;
	public int getEmployeeGroupId() {
		return employeeGroupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public String getGroupRight() {
		return groupRight;
	}
	public void setEmployeeGroupId(int employeeGroupId) {
		this.employeeGroupId = employeeGroupId;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setGroupRight(String groupRight) {
		this.groupRight = groupRight;
	}
	
}
