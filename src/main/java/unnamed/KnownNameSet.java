/*
 * A HashSet of names that is filled entirely in its constructor from two static H helpers, called
 * alternately. No other methods are added, so lookups and changes use the HashSet behaviour.
 */
package unnamed;

import java.util.HashSet;

// Fixed set of names.
public final class KnownNameSet
	extends HashSet<String>
{
	/**
	 * Makes 33 add calls; add ignores any repeated text, so the final size can be smaller than 33.
	 */
	public KnownNameSet()
	{
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
		this.add(com.drew.metadata.bmp.NUL.H(""));
		this.add(com.drew.metadata.pcx.NUL.H(""));
	}
}
