package unnamed;

import java.util.Map;

import solvazo.Log;

/**
 * KeyLookup gives ffmpeg aspect ratio conversion crop strings
 */
public class KeyLookup
{
	private static final int ALIGN_2 = 2;
	private static final int ALIGN_4 = 4;


	/**
	 * Used to correct (+/-) errors in dimension values caused by integer types and rounding
	 */
	public static int snapDelta(int val, int target)
	{
		if (Math.abs(val - target) <= ALIGN_4)
		{ 
			return target;
		}
		
		return val;
	}


	/**
	 * Used to correct (+/-) errors in float values that should correspond to known rational numbers
	 * 
	 */
	public static float snapIfClose(float value, float closeTo)
	{
		if (value >= closeTo * 0.99 && value <= closeTo * 1.01)
		{
			return closeTo;
		}
		
		return value;
	}


	/**
	 * Used to ignore (+/-) errors in float value that are used as approximation of known rational numbers.
	 * Multiplication by 100 truncates to integer to allow this rough comparison.
	 * 
	 */
	public static boolean ratioGreater(float value, float closeTo)
	{
		int x = (int) (value * 100);
		int y = (int) (closeTo * 100);
		
		return x > y;
	}


	public static boolean ratioLess(float value, float closeTo)
	{
		int x = (int) (value * 100);
		int y = (int) (closeTo * 100);
		
		return x < y;
	}


	public static boolean ratioEquals(float value, float closeTo)
	{
		int x = (int) (value * 100);
		int y = (int) (closeTo * 100);
		
		return x == y;
	}


	public static float snapToStandardRatio(float ratio)
	{
		// snaps to various standard ratios
		ratio = snapIfClose(ratio, 3f);
		ratio = snapIfClose(ratio, 2.5f);
		ratio = snapIfClose(ratio, 2f);
		ratio = snapIfClose(ratio, 16f / 9f);
		ratio = snapIfClose(ratio, 3f / 2f);
		ratio = snapIfClose(ratio, 1f);
		ratio = snapIfClose(ratio, 2f / 3f);
		ratio = snapIfClose(ratio, 9f / 16f);
		ratio = snapIfClose(ratio, 1f / 2f);
		ratio = snapIfClose(ratio, 2f / 5f);
		return ratio;
	}


	public final float  SIXTEEN_NINE   = 16f / 9f;
	private float       sourceRatio    = 0f;
	private int         sourceWidth    = 0;
	private int         sourceHeight   = 0;
	private int         rawWidth       = 0;
	private int         rawHeight      = 0;
	private float       outputRatio    = 0f;
	private int         alignedWidth   = 0;
	private int         alignedHeight  = 0;
	private int         width          = 0;
	private int         height         = 0;
	private float       targetRatio    = 0f;
	private boolean     hasTarget      = false;

	
	public static void validate(KeyLookup crop) throws Exception
	{
		if (crop.getCropX() < 0 || crop.getCropY() < 0)
		{
			throw new Exception(StringTableD.decode(""));
		}
		if (crop.getRawWidth() > crop.getWidth() && crop.getRawHeight() > crop.getHeight())
		{
			throw new Exception(SizeReport.unscramble(""));
		}
		if (crop.getCropX() != 0 && crop.getCropY() != 0)
		{
			throw new Exception(StringTableD.decode(""));
		}
	}
	
	
	public static void runSelfTest()
	{
		final int[] senseHeights = { 720, 1080, 1728, 2160, 2304, 3240, 4320 };
		final Map.Entry[] ratios = RatioTable.ratios.entrySet().toArray(new Map.Entry[0]);
		KeyLookup lastCrop = null;
		long count = 0;
		
		try
		{
			for (Map.Entry ratioEntry : ratios)
			{
				float targetRatio = (Float) ratioEntry.getValue();
				
				for (int sensorWidth = 1_000; sensorWidth < 10_000; sensorWidth++)
				{
					for (int sensorHeight = 1_000; sensorHeight < 10_000; sensorHeight++)
					{
						if (sensorWidth * sensorHeight % 100_000 == 0)
						{
							Log.debug("tested: " + sensorWidth * sensorHeight);
						}
						
						lastCrop = new KeyLookup(sensorWidth, sensorHeight, sensorHeight, targetRatio);
						
						validate(lastCrop);
						count++;
						
						for (int rawHeight : senseHeights)
						{
							lastCrop = new KeyLookup(sensorWidth, sensorHeight, rawHeight, targetRatio);
							
							validate(lastCrop);
							count++;
						}
					}
				}
			}
			
			Log.debug("Successfully tested " +  count + " combinations.");
		}
		catch (Exception e)
		{
			Log.info("Testing error: " + e.getMessage());
			lastCrop.logDebugInfo();
		}
	}
	

	/**
	 * Computes the crop for the given source dimensions, output height and target aspect ratio.
	 */
	public KeyLookup(int srcWidth, int srcHeight, int rawHeight, float targetRatio)
	{
		sourceWidth = srcWidth;
		sourceHeight = srcHeight;
		boolean useSource = (rawHeight == srcHeight || rawHeight <= 0) || (srcWidth <= srcHeight && srcWidth == rawHeight);
		hasTarget   = targetRatio > 0;
		
		// For source aspect ratio, we first snap to the nearest standard ratio
		sourceRatio = snapToStandardRatio((float) sourceWidth / sourceHeight);
		
		// Similarly, for target aspect ratio, we snap to the nearest standard
		// ratio
		this.targetRatio = hasTarget ? snapToStandardRatio(targetRatio) : sourceRatio;

		if (useSource)
		{
			int rawWidthTot = alignDown4(sourceWidth);
			int rawHeightTot = alignDown2(sourceHeight);
			this.rawWidth = rawWidthTot;
			this.rawHeight = rawHeightTot;
		}
		
		else
		{
			if (this.targetRatio >= 1f)
			{
				this.rawWidth = (int) (rawHeight * this.targetRatio);
				this.rawHeight = rawHeight;
			}
			else
			{
				this.rawWidth = (int) (rawHeight);
				this.rawHeight = (int) (rawHeight / this.targetRatio);
			}
		}
		
		// We also snap the computed result for the raw aspect ratio
		outputRatio = hasTarget ? snapToStandardRatio((float) rawWidth / this.rawHeight) : sourceRatio;
		
		width = rawWidth;
		height = this.rawHeight;
		
		if (ratioGreater(this.targetRatio, outputRatio))
		{
			height = (int) (rawWidth / this.targetRatio);
		}
		else if (ratioLess(this.targetRatio, outputRatio))
		{
			width = (int) (this.rawHeight * this.targetRatio);
		}
		
		// Correct errors that are merely alignment artifacts
		width = snapDelta(width, rawWidth);
		height = snapDelta(height, this.rawHeight);
		
		if (ratioGreater(sourceRatio, this.targetRatio))
		{ // source wider than target (crop left and right):
			alignedWidth = (int) (height * sourceRatio);
			alignedHeight = height;
		}
		else if (ratioLess(sourceRatio, this.targetRatio))
		{ // source taller than target (crop top and bottom)
			alignedWidth = width;
			alignedHeight = (int) (width / sourceRatio);
		}
		else
		{ // source is same ratio as target -- no crop
			alignedWidth = width;
			alignedHeight = height;
		}
		
		// again, correct for alignment artifacts
		alignedWidth = snapDelta(alignedWidth, width);
		alignedHeight = snapDelta(alignedHeight, height);
		
		width = alignDown4(width);
		height = alignDown2(height);
		alignedWidth = alignDown4(alignedWidth);
		alignedHeight = alignDown2(alignedHeight);
	}
	
	
	public static int alignDown2(int val)
	{
		return val / ALIGN_2 * ALIGN_2;
	}


	public static int alignDown4(int val)
	{
		return val / ALIGN_4 * ALIGN_4;
	}
	
	
	/**
	 * Crops as a decimal percentage of 1
	 * 
	 * @param percent
	 *        a value between 0 and 100
	 */
	public String toCropString(int percent)
	{
		return this.cropXPercent(percent) + ":" + this.cropYPercent(percent);
	}


	/**
	 * Crops as a decimal percentage of 1
	 * 
	 * @param percent
	 *        a value between 0 and 100
	 */
	public int cropXPercent(int percent)
	{
		return (int) (this.getCropX() * ((float) percent / 100f));
	}
	
	
	/**
	 * Crops as a decimal percentage of 1
	 * 
	 * @param percent
	 *        a value between 0 and 100
	 */
	public int cropYPercent(int percent)
	{
		return (int) (this.getCropY() * ((float) percent / 100f));
	}


	/**
	 * Gives an ffmpeg filter argument for crop.
	 */
	public String toFfmpegCropArg(int percent)
	{
		return ",crop=" + this.getWidth() + ":" + this.getHeight() + ":" + this.cropXPercent(percent) + ":" + this.cropYPercent(percent);
	}


	public boolean isCropped()
	{
		return hasTarget;
	}


	public String getDescription()
	{
		String ratio = RatioTable.formatRatio(this.getTargetRatio());
		return (this.isCropped() ? "Cropped (" + ratio + ")" : SizeReport.unscramble("")) + " " + this.getWidth() + "" + this.getHeight()
			+ " [CropX: " + this.getCropX() + ", CropY: " + this.getCropY() + "]";
	}


	public void logDebugInfo()
	{
		Log.debug(SizeReport.unscramble("")); // 00
		Log.debug(StringTableD.decode("")); // 01
		Log.debug("  width:  " + this.sourceWidth); // 02 width
		Log.debug("  height: " + this.sourceHeight); // 03 height
		Log.debug("" + RatioTable.formatRatio(this.sourceRatio) + " " + this.sourceRatio); // 04 ratio
		
		Log.debug(SizeReport.unscramble("")); // 05
		Log.debug("  width:  " + this.rawWidth); // 06 width
		Log.debug("  height: " + this.rawHeight); // 07 height
		Log.debug("" + RatioTable.formatRatio(this.outputRatio) + " " + this.outputRatio); // 08 ratio
		
		Log.debug(StringTableD.decode("")); // 09
		Log.debug("  width:  " + this.getWidth()); // 10 width
		Log.debug("  height: " + this.getHeight()); // 11 height
		Log.debug("" + RatioTable.formatRatio(this.targetRatio) + " " + this.targetRatio); // 12 ratio
		
		Log.debug(SizeReport.unscramble("")); // 13
		Log.debug("  width:  " + this.getAlignedWidth()); // 14 width
		Log.debug("  height: " + this.getAlignedHeight()); // 15 height
		
		Log.debug(StringTableD.decode("")); // 16
		Log.debug("  OffsetX: " + this.getCropX()); // 17 cropX
		Log.debug("  OffsetY: " + this.getCropY()); // 18 cropY
	}


	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String decodeXor(Object strLen_or_inputStr)
	{
		final Object str     = strLen_or_inputStr;

		String base   = (String)str;
		int      len    = base.length();
		char[] outBuf = new char[len];
		int      evenKey = (2 ^ 5) << 4 ^ 3 << 1; // = 118
		int      pos$   = --len;
		int      xorKey = (2 ^ 5) << 4 ^ 5 << 1; // = 122
		while (pos$ >= 0)
		{
			outBuf[pos$] = (char)(base.charAt(pos$--) ^ xorKey);
			if (pos$ < 0) { break; }
			outBuf[pos$] = (char)(base.charAt(pos$--) ^ evenKey);
		}

		return new String(outBuf);
	}

	public int getRawWidth()
	{
		return rawWidth;
	}
	

	public int getRawHeight()
	{
		return rawHeight;
	}


	public float getSourceAspect()
	{
		return (float) getSourceWidth() / getSourceHeight();
	}


	public int getSourceWidth()
	{
		return sourceWidth;
	}
	

	public int getSourceHeight()
	{
		return sourceHeight;
	}


	public int getWidth()
	{
		return width;
	}


	public int getHeight()
	{
		return height;
	}


	public int getAlignedWidth()
	{
		return alignedWidth;
	}


	public int getAlignedHeight()
	{
		return alignedHeight;
	}


	public float getTargetRatio()
	{
		return targetRatio;
	}
	

	/**
	 * Get X-offset for a specified target crop
	 * 
	 * @return crop offset
	 */
	public int getCropX()
	{
		return this.getAlignedWidth() - this.getWidth();
	}
	

	/**
	 * Get Y-offset for a specified target crop
	 * 
	 * @return crop offset
	 */
	public int getCropY()
	{
		return this.getAlignedHeight() - this.getHeight();
	}

	public static String resolve(String s) { return s; }

	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }

	public static String get(String s) { return s; }

	/** The status text of the render dialog. */
	public String getText() {
		return getDescription();
	}
}
