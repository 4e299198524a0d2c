/*
 * Clips a polygon to an axis-aligned FloatRectangle by the Sutherland–Hodgman method. The vertex
 * ring is cut against the top, right, bottom and left edges in turn, and each pass's output feeds
 * the next. isInside decides which side of one edge a point lies on, and intersect finds where a
 * crossing segment meets that edge. The clip region is mutable and is read on every test.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PolygonClipper implements Clippable {
	public FloatRectangle getClipRegion() {
		return this.clipRegion;
	}
	public FloatRectangle clipRegion;

	public PolygonClipper(FloatRectangle clipRegion) {
		this.clipRegion = clipRegion;
	}

	// Edges: 0 = top, 1 = right, 2 = bottom, 3 = left.
	private final boolean isInside(Vector2F point, int edge) {
		// Top and left are inclusive (y ≥ top, x ≥ left), while right and bottom are exclusive (x
		// < left+width, y < top+height). Any other edge number counts as outside.
		boolean inside = true;
		if (edge != 0) {
			checkEdge: {
				if (edge == 1) {
					if (point.x < this.clipRegion.left + this.clipRegion.width) {
						break checkEdge;
					}
				} else if (edge == 2) {
					if (point.y < this.clipRegion.top + this.clipRegion.height) {
						break checkEdge;
					}
				} else {
					if (edge != 3) {
						return false;
					}

					if (point.x >= this.clipRegion.left) {
						break checkEdge;
					}
				}

				inside = false;
			}

			return inside;
		} else {
			if (point.y >= this.clipRegion.top) {
				inside = false;
			}

			return !inside;
		}
	}

	private final Vector2F intersect(int edge, Vector2F start, Vector2F end) {
		Vector2F intersection;
		// This is only called for segments whose ends lie on opposite sides, so the divisor (end.y
		// − start.y, or end.x − start.x for vertical edges) is non-zero. For example, a right edge
		// at 5 and the segment (0,0)→(10,10) give (5,5).
		if (edge == 0) {
			intersection = new Vector2F(start.x + (this.clipRegion.top - start.y) * (end.x - start.x) / (end.y - start.y), this.clipRegion.top);
			return intersection;
		} else if (edge == 1) {
			float right = this.clipRegion.left + this.clipRegion.width;
			intersection = new Vector2F(right, start.y + (right - start.x) * (end.y - start.y) / (end.x - start.x));
			return intersection;
		} else if (edge == 2) {
			float bottom = this.clipRegion.top + this.clipRegion.height;
			intersection = new Vector2F(start.x + (bottom - start.y) * (end.x - start.x) / (end.y - start.y), bottom);
			return intersection;
		} else if (edge == 3) {
			return new Vector2F(this.clipRegion.left, start.y + (this.clipRegion.left - start.x) * (end.y - start.y) / (end.x - start.x));
		} else {
			return null;
		}
	}

	// Clips the polygon against each of the four region edges in turn.
	public Polygon2 clip(Polygon2 polygon) {
		// The input list is copied and its first vertex appended, so the last segment closes the
		// ring; an empty polygon throws on get(0).
		List vertices = new ArrayList(polygon.vertices);
		List clipped = new ArrayList();
		vertices.add(vertices.get(0));

		int edge;
		for(edge = 0; edge < 4; ++edge) {
			clipped.clear();
			int segmentCount = vertices.size() - 1;

			for(int index = 0; index < segmentCount; ++index) {
				Vector2F start = (Vector2F)vertices.get(index);
				Vector2F end = (Vector2F)vertices.get(index + 1);
				// In to in keeps the end; in to out keeps the crossing; out to in keeps the
				// crossing and then the end; out to out keeps nothing.
				if (this.isInside(start, edge)) {
					if (this.isInside(end, edge)) {
						clipped.add(end.copy());
					} else {
						clipped.add(this.intersect(edge, start, end));
					}
				} else if (this.isInside(end, edge)) {
					clipped.add(this.intersect(edge, start, end));
					clipped.add(end.copy());
				}
			}

			// Closes the output ring by appending its first point, unless the ring already ends
			// with that same object.
			if (clipped.size() > 0 && clipped.get(0) != clipped.get(clipped.size() - 1)) {
				clipped.add(clipped.get(0));
			}

			// The lists swap roles, so this pass's output becomes the next edge's input without
			// copying.
			List swap = vertices;
			vertices = clipped;
			clipped = swap;
			clipped.clear();
		}

		return new Polygon2(vertices);
	}

	public void setClipRegion(FloatRectangle clipRegion) {
		this.clipRegion = clipRegion;
	}
}
