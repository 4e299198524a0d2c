/*
 * Maps operator keys (ColorModelSpec instances) to ArraySlicer implementations and dispatches
 * create calls through them. The table is built once during class initialisation. register accepts
 * only key classes that declare exactly one constructor and make it private, which keeps each key
 * a singleton whose lookup stays consistent. create first tries the table. For PoolEntryBase keys
 * not found there, it falls back to their numeric tag: 148 and 255 go to resolvers that take the
 * whole context, and other tags go to FunctionTable.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility methods for creating typed {@link Value} values.
 */
public final class ObjectTypeRegistry {
    private ObjectTypeRegistry() {
    }
    
    private static final Map<ColorModelSpec, ArraySlicer> TYPES = createTypeMap();
    
    private static Map<ColorModelSpec, ArraySlicer> createTypeMap() {
        // Capacity 32 with the default 0.75 load factor holds 24 entries before resizing, above
        // the 17 registered.
        Map<ColorModelSpec, ArraySlicer> map = new HashMap<ColorModelSpec, ArraySlicer>(32);
        
        register(map, LoadOp.INSTANCE, ComparisonOperator2.MATCH_ALL);
        register(map, Separator.INSTANCE, ComparisonOperator2.EQUAL);
        register(map, StoreOp.INSTANCE, ComparisonOperator2.NOT_EQUAL);
        register(map, InfixJoiner.INSTANCE, ComparisonOperator2.LESS);
        register(map, DelimitedJoiner.INSTANCE, ComparisonOperator2.GREATER);
        register(map, PairJoinFunction.INSTANCE, ComparisonOperator2.LESS_OR_EQUAL);
        register(map, AmpersandJoiner.INSTANCE, Concatenator.INSTANCE);
        register(map, NopOp.INSTANCE, ArithmeticOperations.ADD);
        register(map, SwapOp.INSTANCE, ArithmeticOperations.DIVIDE);
        register(map, DupOp.INSTANCE, ArithmeticOperations.MULTIPLY);
        register(map, PercentFormat.INSTANCE, PercentConverter.INSTANCE);
        register(map, PairJoiner.INSTANCE, ArithmeticOperations.POWER);
        register(map, PopOp.INSTANCE, ArithmeticOperations.SUBTRACT);
        register(map, PrefixDashFormat.INSTANCE, ZeroFunction.INSTANCE);
        register(map, UnaryPlus.INSTANCE, NumericFunction.INSTANCE);
        register(map, ReturnOp.INSTANCE, BoundsUnionOperator.INSTANCE);
        register(map, JumpOp.INSTANCE, IntersectOperation.INSTANCE);
        
        return map;
    }
    
    /**
     * A null spec throws IllegalArgumentException. The block index is narrowed to short, so for
     * example 70000 becomes 4464.
     */
    public static Value create(ColorModelSpec spec, Value[] args, EvaluationContext context) {
        if (spec == null) {
            throw new IllegalArgumentException(StringXor.xorString(""));
        }
        
        ArraySlicer op = TYPES.get(spec);
        if (op != null) {
            return op.slice(args, context.getBandIndex(), (short) context.getBlockIndex());
        }
        
        if (spec instanceof PoolEntryBase) {
            PoolEntryBase ref = (PoolEntryBase) spec;
            int tag = ref.getValue();


            // Only these two tags receive the EvaluationContext itself instead of band and block
            // indices.
            switch (tag) {
                case 148:
                    return ExpressionResolver.INSTANCE.evaluate(args, context);
                case 255:
                    return ExternalResolver.INSTANCE.evaluate(args, context);
            }
            ArraySlicer operation = FunctionTable.getFunction(tag);

            return operation.slice(args, context.getBandIndex(), (short) context.getBlockIndex());
        }
        
        // Any spec that is neither in the table nor a PoolEntryBase throws, with its class name in
        // the message.
        throw new RuntimeException(EncodedStrings.decode("") + spec.getClass().getName()
            + StringXor.xorString(""));
    }
    
    private static void register(Map<ColorModelSpec, ArraySlicer> map, ColorModelSpec key, ArraySlicer operation) {
        Constructor[] ctors = key.getClass().getDeclaredConstructors();
        // Every class declares at least one constructor, so ctors[0] exists when this check
        // reaches it.
        if (ctors.length > 1 || !Modifier.isPrivate(ctors[0].getModifiers())) {
            throw new RuntimeException(StringXor.xorString("")
                + key.getClass().getName() + EncodedStrings.decode(""));
        }
        
        // A repeated key would replace the earlier operation without any error.
        map.put(key, operation);
    }
}
