/*
 * Collects a growing list of nodes together with four size limits and a constant pool given at
 * construction. Every add method builds its node with a null first argument and the spec, copies
 * the spec into the node's fill field, appends it to the shared elements list and returns it, so
 * list order is creation order. byteSize reads that list, while hasMarkerAttribute searches only
 * the constant pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CodeBuilder implements ListSource, Factory4
{
	private final List<ImageElement> elements = new ArrayList<>();
	public final Timeline timeline;
	// The constant pool.
	private ConstantPool constantPool;

	private int argCount			= 0;
	private int argSize				= 0;
	/**
	 * Defaults used until setSizes replaces all four values; nothing checks them against each
	 * other.
	 */
	private int maxLocals			= 1023;
	private int maxStack			= 255;

	public int getArgSize() { return argSize; }

	/**
	 * Unlike the other add methods, this one also sets the access flags and makes this builder the
	 * node's owner.
	 */
	public MethodNode addEntry(ClientShapeAnchor monte, int accessFlags) {
		MethodNode method = new MethodNode(null, monte);
		method.setAccessFlags(accessFlags);
		method.fill = monte;
		method.owner = this;
		elements.add(method);
		return method;
	}

	/**
	 * The spec is cast to ClientShapeAnchor, so any other IntQuad fails with ClassCastException;
	 * the index is passed on as the access flags.
	 */
	public MethodNode createWithIndex(IntQuad spec, int index) { return addEntry((ClientShapeAnchor) spec, index); }

	public void setSizes(int argCount, int argSize,
			int localSize, int maxStackItems) {

		this.argCount	= argCount;
		this.argSize	= argSize;
		this.maxLocals	= localSize;
		this.maxStack	= maxStackItems;
	}

	public int getMaxStack() {
		return maxStack;
	}

	public LeveledNode addLeveledNode( IntQuad quad ) {
		LeveledNode ZERO = new LeveledNode(null, quad);
		// Level 20 is set only here; addLabel builds the same node type without setting a level.
		ZERO.setLevel(20);
		ZERO.fill = quad;
		elements.add(ZERO);
		return ZERO;
	}

	/**
	 * Returns the live list, so changes made through it show up in byteSize and alongside later
	 * additions.
	 */
	public List<ImageElement> getElements() { return elements; }

	public MethodRefNode addMethodRef( IntQuad quad )
	{
		MethodRefNode methodref = new MethodRefNode(null, quad);
		methodref.fill = quad;
		elements.add(methodref);
		return methodref;
	}

	public TileLayout2 addTileLayout( ClientShapeAnchor monte ) {
		TileLayout2 layer = new TileLayout2(null, monte);
		layer.fill = monte;
		elements.add(layer);
		return layer;
	}

	public SequenceSettings addField( ClientShapeAnchor monte ) {
		SequenceSettings field = new SequenceSettings(null, monte);
		field.fill = monte;
		elements.add(field);
		return field;
	}

	/**
	 * Counts one per element plus each element's getKind value; for example, two elements with
	 * kinds 3 and 5 give 2 + 3 + 5 = 10.
	 */
	public int byteSize() {
		int size = elements.size();
		for(ImageElement ele : elements)
			size += ele.getKind(); 
		return size;
	}

	public int getMaxLocals() {
		return maxLocals;
	}

	public MethodRefNode create(IntQuad spec) {

		return addMethodRef((IntQuad) spec);
	}

	public CodeBuilder(Timeline ownerTimeline, ConstantPool constant_pool)
	{
		this.timeline = ownerTimeline;
		constantPool = constant_pool;
	}

	public ConstantPool getConstantPool() { return constantPool; }

	public int getArgCount() { return argCount; }

	public LeveledNode addLabel( ClientShapeAnchor monte ) {
		LeveledNode leveled = new LeveledNode(null, monte);
		leveled.fill = monte;
		elements.add(leveled);
		return leveled;
	}

	// Looks for an attribute with tag 0x380 whose decoded value equals the marker text.
	public boolean hasMarkerAttribute() {

		// The record is looked up by the fixed id -4085 and cast, so a record of another type
		// there throws ClassCastException; no record means false.
		ShapeOptionsRecord list = (ShapeOptionsRecord) constantPool.find( (short) -4085 );
		if(null == list)
			return false;

		Iterator IT;
		for( IT = list.getEntries().iterator(); IT.hasNext(); )
		{
			AttributeEntry cur = (AttributeEntry) IT.next();
			int tag = cur.getTag();
			if( 0x380 != tag )
				continue;
			// Entries without a value are skipped before the cast, since only valued entries are
			// read as ComplexProperty.
			if( !cur.hasValue() )
				continue;

			ComplexProperty mymethod = (ComplexProperty) cur;
			String value = StringCodec2.decode( mymethod.getValue() );
			if( !value.equals( MessageText.decode("") ) )
				continue;
			return true;
		}
		return false;
	}

	public ContainerNode addRange( ClientShapeAnchor monte ) {
		ContainerNode ranged = new ContainerNode(null, monte);
		ranged.fill = monte;
		elements.add(ranged);
		return ranged;
	}
	public List getItems() {
		return getElements();
	}
}
