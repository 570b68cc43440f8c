package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Enumerates the available types of barriers.
 */
public enum BarrierType
{
	/**
	 * Completely restricts traversal through the barrier.
	 */
	RESTRICTION,
	
	/**
	 * Increases the travel cost when traversing through the barrier.
	 */
	COST_ADJUSTMENT
}
