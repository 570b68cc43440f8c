package com.esri.arcgisruntime.arcade;

/**
 * The type of an Arcade expression's returned value.
 */
public enum ArcadeExpressionReturnType 
{
	/**
     * The expression return type is automatically determined.
     */
		AUTOMATIC, // 0
		
	/**
     * The expression returns a number.
     */
		NUMBER, // 1
		
	/**
     * The expression returns text.
     */
		STRING, // 2
		
	/**
     * The expression returns a dictionary.
     */
		DICTIONARY, // 3
		
	/**
     * The expression can return any type.
     */
		ANY, // 4
		
	/**
     * The expression returns a Boolean value.
     */
		BOOLEAN, // 5
		
	/**
     * The expression returns a date with a time.
     */
		DATE, // 6
		
	/**
     * The expression returns a date.
     */
		DATE_ONLY, // 7
		
	/**
     * The expression returns a time.
     */
		TIME_ONLY, // 8
		
	/**
     * The expression returns a date with a time and offset.
     */
		TIMESTAMP_OFFSET, // 9
		
}
