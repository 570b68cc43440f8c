/*
 * Wraps a core distance composite scene symbol so that a different symbol can be drawn for each
 * band of viewing distance. The outer class keeps the core object and builds a RangeCollection
 * over the core's range vector on first request, then keeps returning that same collection. Range
 * wraps one core distance range: it checks its arguments before passing them to the core, and it
 * caches the public Symbol it last converted or was given. RangeCollection forwards every List,
 * ListenableList and JavaFX observable-list call to one ListenableListImpl built from the core
 * vector and the collection itself.
 */
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * A scene symbol that draws symbols based on distance range. The symbol supports defining separate symbols for each
 * range.
 * 
 * @see SceneSymbol
 */
public final class DistanceCompositeSceneSymbol extends SceneSymbol {
	
	// reference to the core object associated.
	private final CoreDistanceCompositeSceneSymbol mCoreDistanceCompositeSymbol;
	
	// a collection of ranges for the distance composite scene symbol.
	private RangeCollection mRangeCollection;
	
	/**
	 * Creates a new DistanceCompositeSceneSymbol.
	 */
	public DistanceCompositeSceneSymbol() {
		// A new core symbol is created here and passed to the private constructor, so the public
		// constructor and createFromInternal set up fields the same way.
		this(new CoreDistanceCompositeSceneSymbol());
	}
	
	/**
	 * Gets the scene symbol ranges used for given ranges of distances. Each range defines the minimum and maximum
	 * distances and the symbol applied for that range.
	 * 
	 * @return Returns a collection of ranges for this DistanceCompositeSceneSymbol. 
	 */
	public final RangeCollection getRangeCollection() {
		// The first call wraps the core range vector. Later calls return the cached instance, so
		// listeners registered on it stay with the collection callers already hold.
		if (mRangeCollection == null) {
			mRangeCollection = new RangeCollection(mCoreDistanceCompositeSymbol.getRanges());
		}
		return mRangeCollection;
	}

	// construct from a core distance composite scene symbol.
	private DistanceCompositeSceneSymbol(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSymbol) {
		// The same core object goes to the base class and into the field, so base-class behavior
		// and range access work on one core symbol.
		super(coreDistanceCompositeSymbol);
		mCoreDistanceCompositeSymbol = coreDistanceCompositeSymbol;
	}
	
	/**
	 * Method to create public object from core object.
	 * 
	 * @param coreDistanceCompositeSymbol the core object
	 * @return the public object associated with the input core object, or null if it is null
	 */
	public static DistanceCompositeSceneSymbol createFromInternal(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSymbol) {
		// A null core object gives null rather than an empty wrapper. Each call makes a new
		// wrapper, so two calls with the same core object give distinct public objects, each with
		// its own lazily built range collection.
		return coreDistanceCompositeSymbol != null ? new DistanceCompositeSceneSymbol(coreDistanceCompositeSymbol) : null;
	}

  /** 
   * The scene symbol range used for a given range of distances. The range defines the minimum and maximum distances and
   * the symbol applied for that range.
   * 
   * @see DistanceCompositeSceneSymbol
   */
  public static final class Range {


  	/**
  	 * Fixed for the life of the Range. Every getter and setter reads or writes through this core
  	 * range.
  	 */
  	private final CoreDistanceSymbolRange mCoreDistanceSymbolRange;
  	/**
  	 * Stays null until getSymbol converts the core symbol or setSymbol stores one. After that it
  	 * is returned without reading the core again.
  	 */
  	private Symbol mSymbol;

  	/**
  	 * Only the symbol is supplied, so the distances are whatever the core constructor gives. A
  	 * null symbol is rejected before any core object exists.
  	 */
  	public Range(Symbol symbol) {
  		Check.throwIfNull(symbol, "symbol");		
  		mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal());
  	}

  	/**
  	 * Creates a new range with the given symbol and distances.
  	 */
  	public Range(Symbol symbol, double minDistance, double maxDistance) {
  		// All three checks run before the core range is built, so a rejected argument leaves
  		// nothing half-made. Each distance is checked on its own, and minDistance is not compared
  		// with maxDistance here.
  		Check.throwIfNull(symbol, "symbol");
  		Check.throwIfNegative(minDistance, "minDistance");
  		Check.throwIfNegative(maxDistance, "maxDistance");
  		mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal(), minDistance, maxDistance);
  	}

  	/**
  	 * Wraps an existing core range without any checks; it is reached only through
  	 * createFromInternal.
  	 */
  	private Range(CoreDistanceSymbolRange coreRange) {
  		mCoreDistanceSymbolRange = coreRange;
  	}

  	public final Symbol getSymbol() {
  		// Converts the core symbol once. A change made to the core range by other means is not
  		// seen by later calls, because they return the cached value.
  		if (mSymbol == null) {
  			mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreDistanceSymbolRange.getSymbol());
  		}
  		return mSymbol;
  	}

  	public final void setSymbol(Symbol symbol) {
  		// The null check runs first, so a null argument changes neither the core nor the cache.
  		// After a successful call, getSymbol returns this exact instance.
  		Check.throwIfNull(symbol, "symbol");
  		mCoreDistanceSymbolRange.setSymbol(symbol.getInternal());
  		mSymbol = symbol;
  	}

  	public final double getMinDistance() {
  		return mCoreDistanceSymbolRange.getMinDistance();
  	}

  	public final void setMinDistance(double minDistance) {
  		// Only the sign is checked; a minimum above the current maximum is passed to the core
  		// unchanged.
  		Check.throwIfNegative(minDistance, "minDistance");
  		mCoreDistanceSymbolRange.setMinDistance(minDistance);
  	}

  	public final double getMaxDistance() {
  		return mCoreDistanceSymbolRange.getMaxDistance();
  	}

  	public final void setMaxDistance(double maxDistance) {
  		// As with the minimum, only the sign is checked before the core is updated.
  		Check.throwIfNegative(maxDistance, "maxDistance");
  		mCoreDistanceSymbolRange.setMaxDistance(maxDistance);
  	}

  	public static Range createFromInternal(CoreDistanceSymbolRange coreDistanceSymbolRange) {
  		// Uses the same null-in, null-out rule as the outer class's factory.
  		return coreDistanceSymbolRange != null ? new Range(coreDistanceSymbolRange) : null;
  	}

  	public final CoreDistanceSymbolRange getInternal() {
  		return mCoreDistanceSymbolRange;
  	}

  }

  /**
   * Collection class that stores DistanceCompositeSceneSymbol.Range objects.
   * 
   * @see DistanceCompositeSceneSymbol
   */
  public static final class RangeCollection implements ListenableList<DistanceCompositeSceneSymbol.Range> {

  	// container for the wrapper
  	private final ListenableListImpl<DistanceCompositeSceneSymbol.Range> mListenableListImpl;

  	/**
  	 * Package-private, so in this file it is built only by getRangeCollection. The collection
  	 * passes itself along with the core vector, so the impl holds a reference back to this list.
  	 */
  	RangeCollection(CoreVector coreVector) {
  		mListenableListImpl = new ListenableListImpl<DistanceCompositeSceneSymbol.Range>(this, coreVector);
  	}

  	/**
  	 * Every method below adds no logic of its own. Index bounds, null elements and change
  	 * notification all come from ListenableListImpl.
  	 */
  	@Override
  	public final void add(int index, DistanceCompositeSceneSymbol.Range element) {
  		mListenableListImpl.add(index, element);
  	}

  	@Override
  	public final boolean add(DistanceCompositeSceneSymbol.Range element) {
  		return mListenableListImpl.add(element);
  	}

  	@Override
  	public final boolean addAll(int index, Collection<? extends DistanceCompositeSceneSymbol.Range> collection) {
  		return mListenableListImpl.addAll(index, collection);
  	}

  	@Override
  	public final boolean addAll(Collection<? extends DistanceCompositeSceneSymbol.Range> collection) {
  		return mListenableListImpl.addAll(collection);
  	}

  	@Override
  	public final void clear() {
  		mListenableListImpl.clear();
  	}

  	@Override
  	public final boolean contains(Object object) {
  		return mListenableListImpl.contains(object);
  	}

  	@Override
  	public final boolean containsAll(Collection<?> collection) {
  		return mListenableListImpl.containsAll(collection);
  	}

  	@Override
  	public final DistanceCompositeSceneSymbol.Range get(int index) {
  		return mListenableListImpl.get(index);
  	}

  	@Override
  	public final int indexOf(Object object) {
  		return mListenableListImpl.indexOf(object);
  	}

  	@Override
  	public final boolean isEmpty() {
  		return mListenableListImpl.isEmpty();
  	}

  	@Override
  	public final Iterator<DistanceCompositeSceneSymbol.Range> iterator() {
  		return mListenableListImpl.iterator();
  	}

  	@Override
  	public final int lastIndexOf(Object object) {
  		return mListenableListImpl.lastIndexOf(object);
  	}

  	@Override
  	public final ListIterator<DistanceCompositeSceneSymbol.Range> listIterator() {
  		return mListenableListImpl.listIterator();
  	}

  	@Override
  	public final ListIterator<DistanceCompositeSceneSymbol.Range> listIterator(int location) {
  		return mListenableListImpl.listIterator(location);
  	}

  	@Override
  	public final DistanceCompositeSceneSymbol.Range remove(int index) {
  		return mListenableListImpl.remove(index);
  	}

  	@Override
  	public final boolean remove(Object object) {
  		return mListenableListImpl.remove(object);
  	}

  	@Override
  	public final boolean removeAll(Collection<?> collection) {
  		return mListenableListImpl.removeAll(collection);
  	}

  	@Override
  	public final boolean retainAll(Collection<?> collection) {
  		return mListenableListImpl.retainAll(collection);
  	}

  	@Override
  	public final DistanceCompositeSceneSymbol.Range set(int index, DistanceCompositeSceneSymbol.Range element) {
  		return mListenableListImpl.set(index, element);
  	}

  	@Override
  	public final int size() {
  		return mListenableListImpl.size();
  	}

  	@Override
  	public final List<DistanceCompositeSceneSymbol.Range> subList(int start, int end) {
  		// The returned view comes straight from the impl, so how it behaves under later edits is
  		// whatever that implementation provides.
  		return mListenableListImpl.subList(start, end);
  	}

  	@Override
  	public final Object[] toArray() {
  		return mListenableListImpl.toArray();
  	}

  	@Override
  	public final <T> T[] toArray(T[] array) {
  		return mListenableListImpl.toArray(array);
  	}

  	/**
  	 * Listeners of the library's ListChangedListener type are kept apart from the JavaFX
  	 * ListChangeListener and InvalidationListener registered below, but all of them go to the same
  	 * impl.
  	 */
  	@Override
  	public final void addListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol.Range> listener) {
  		mListenableListImpl.addListChangedListener(listener);
  	}

  	@Override
  	public final boolean removeListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol.Range> listener) {
  		return mListenableListImpl.removeListChangedListener(listener);
  	}

  	@Override
  	public final void addListener(ListChangeListener<? super DistanceCompositeSceneSymbol.Range> listener) {
  		mListenableListImpl.addListener(listener);
  	}

  	@Override
  	public final void removeListener(ListChangeListener<? super DistanceCompositeSceneSymbol.Range> listener) {
  		mListenableListImpl.removeListener(listener);
  	}

  	/**
  	 * The varargs forms below come from JavaFX ObservableList and also go straight to the impl.
  	 */
  	@Override
  	public final boolean addAll(DistanceCompositeSceneSymbol.Range... elements) {
  		return mListenableListImpl.addAll(elements);
  	}

  	@Override
  	public final boolean setAll(DistanceCompositeSceneSymbol.Range... elements) {
  		// Replaces the whole contents with the given ranges; the boolean result is whatever the
  		// impl reports.
  		return mListenableListImpl.setAll(elements);
  	}

  	@Override
  	public final boolean setAll(Collection<? extends DistanceCompositeSceneSymbol.Range> elements) {
  		return mListenableListImpl.setAll(elements);
  	}

  	@Override
  	public final boolean removeAll(DistanceCompositeSceneSymbol.Range... elements) {
  		return mListenableListImpl.removeAll(elements);
  	}

  	@Override
  	public final boolean retainAll(DistanceCompositeSceneSymbol.Range... elements) {
  		return mListenableListImpl.retainAll(elements);
  	}

  	@Override
  	public final void remove(int from, int to) {
  		mListenableListImpl.remove(from, to);
  	}

  	@Override
  	public final void addListener(InvalidationListener listener) {
  		mListenableListImpl.addListener(listener);
  	}

  	@Override
  	public final void removeListener(InvalidationListener listener) {
  		mListenableListImpl.removeListener(listener);
  	}



  }
}
