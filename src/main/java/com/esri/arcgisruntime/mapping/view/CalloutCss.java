/*
 * Builds, once per class load, the CSS metadata for each styleable callout property. Each entry
 * links a CSS property name to the Callout field it sets. Callout's styleable fields take these
 * constants in their constructors, so this class loads when the first callout is created.
 * getControlCssMetaData supplies the same twelve entries as a list.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.Arrays;
import java.util.List;

import javafx.css.CssMetaData;
import javafx.css.Styleable;
import javafx.css.StyleablePropertyFactory;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

final class CalloutCss {
	static final StyleablePropertyFactory<Callout> FACTORY;
	static final CssMetaData<Callout, Boolean> AUTO_ADJUST_WIDTH;
	static final CssMetaData<Callout, Paint> BACKGROUND_COLOR;
	static final CssMetaData<Callout, Color> BORDER_COLOR;
	static final CssMetaData<Callout, Number> BORDER_WIDTH;
	static final CssMetaData<Callout, Number> CORNER_RADIUS;
	static final CssMetaData<Callout, Paint> DETAIL_COLOR;
	static final CssMetaData<Callout, String> IMAGE_URI;
	static final CssMetaData<Callout, Number> LEADER_LENGTH;
	static final CssMetaData<Callout, Callout.LeaderPosition> LEADER_POSITION;
	static final CssMetaData<Callout, Number> LEADER_WIDTH;
	static final CssMetaData<Callout, Number> MARGIN;
	static final CssMetaData<Callout, Paint> TITLE_COLOR;
	private static List<CssMetaData<? extends Styleable, ?>> cssMetaData;

	private CalloutCss() {
	}

	static {
		// The factory is created with a null parent list, and every metadata constant below comes
		// from this one factory.
		AUTO_ADJUST_WIDTH = (FACTORY = new StyleablePropertyFactory(null)).createBooleanCssMetaData("auto-adjust-width", (callout) -> {
			return callout.mAutoAdjustWidth;
		});
		BACKGROUND_COLOR = FACTORY.createPaintCssMetaData("background-color", (callout) -> {
			return callout.mBackgroundColor;
		});
		BORDER_COLOR = FACTORY.createColorCssMetaData("border-color", (callout) -> {
			return callout.mBorderColor;
		});
		// Size metadata parses CSS lengths into numbers, which are stored into the callout's
		// integer properties.
		BORDER_WIDTH = FACTORY.createSizeCssMetaData("border-width", (callout) -> {
			return callout.mBorderWidth;
		});
		CORNER_RADIUS = FACTORY.createSizeCssMetaData("corner-radius", (callout) -> {
			return callout.mCornerRadius;
		});
		DETAIL_COLOR = FACTORY.createPaintCssMetaData("detail-color", (callout) -> {
			return callout.mDetailColor;
		});
		IMAGE_URI = FACTORY.createStringCssMetaData("image-uri", (callout) -> {
			return callout.mImageUri;
		});
		LEADER_LENGTH = FACTORY.createSizeCssMetaData("leader-length", (callout) -> {
			return callout.mLeaderLength;
		});
		// Parses the CSS value into one of the LeaderPosition constants.
		LEADER_POSITION = FACTORY.createEnumCssMetaData(Callout.LeaderPosition.class, "leader-position", (callout) -> {
			return callout.mLeaderPosition;
		});
		LEADER_WIDTH = FACTORY.createSizeCssMetaData("leader-width", (callout) -> {
			return callout.mLeaderWidth;
		});
		MARGIN = FACTORY.createSizeCssMetaData("margin", (callout) -> {
			return callout.mMargin;
		});
		TITLE_COLOR = FACTORY.createPaintCssMetaData("title-color", (callout) -> {
			return callout.mTitleColor;
		});
	}

	static List<CssMetaData<? extends Styleable, ?>> getControlCssMetaData() {
		// The list is built on the first call and reused after that; Arrays.asList gives a
		// fixed-size list that cannot have entries added or removed.
		return cssMetaData != null?cssMetaData: (cssMetaData = Arrays.asList(new CssMetaData[]{AUTO_ADJUST_WIDTH, BACKGROUND_COLOR, BORDER_COLOR, BORDER_WIDTH, CORNER_RADIUS, DETAIL_COLOR, IMAGE_URI, LEADER_LENGTH, LEADER_POSITION, LEADER_WIDTH, MARGIN, TITLE_COLOR}));
	}
}
