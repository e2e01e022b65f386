package com.melvavio.dao;

import com.melvavio.model.orderassign.AssignStatus;

@MyBatisRepository
public interface AssignStatusDao {

	public void addAssignStatus(AssignStatus assignStatus);
	
	public AssignStatus getAssignStatus(int id);
	
	/**
	 * Looks up one status for a city on a given date string.
	 */
	public AssignStatus getAssignStatusByDay(int cityId, String date);
	
	public void updateAssignStatus(AssignStatus assignStatus);
	
	public void deleteAssignStatus(int id);
}
