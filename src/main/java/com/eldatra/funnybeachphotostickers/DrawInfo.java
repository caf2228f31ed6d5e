/*
 * Bundles one drawn stroke: its Path, its Paint, a brush color and size, and an optional list of
 * points.
 */
package com.eldatra.funnybeachphotostickers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class DrawInfo implements Cloneable {

	private int brushSize = 0;
	private int brushColor = 0;
	private List<PointF> mPoint = null;
	private Path mPath;

	private Paint paint;

	public DrawInfo(Path path, int brushColor, int brushSize, Paint paint,
			List<PointF> point) {
		mPath = path;
		this.brushColor = brushColor;
		this.brushSize = brushSize;
		this.paint = paint;

		mPoint = point;

	}

	/**
	 * Leaves brushColor and brushSize at 0 and mPoint null, so getmPoint returns null for objects
	 * built this way.
	 */
	public DrawInfo(Path path, Paint paint) {
		mPath = path;
		this.paint = paint;
	}

	public Path getPath() {
		return mPath;
	}

	public void setPath(Path path) {
		this.mPath = path;
	}

	public int getBrushSize() {
		return brushSize;
	}

	public void setBrushSize(int brushSize) {
		this.brushSize = brushSize;
	}

	public int getBrushColor() {
		return brushColor;
	}

	public void setBrushColor(int brushColor) {
		this.brushColor = brushColor;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public List<PointF> getmPoint() {
		return mPoint;
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the same Path, Paint and point
	 * list, and a change through one is seen through the other.
	 */
	public DrawInfo clone() throws CloneNotSupportedException {
		return (DrawInfo) super.clone();
	}
}
