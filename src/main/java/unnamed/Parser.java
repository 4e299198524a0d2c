package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The tokenImage table passed to ParseException2 is not declared in this class, so it reaches the
 * parser through the implemented Constants or ParserHooks interface.
 */
public class Parser implements Constants, ParserHooks {

    // Stack of open node scopes while the tree is being built.
    public NodeScopes nodeScopes = new NodeScopes();
    /**
     * Last token consumed. It starts as an empty Node2 placeholder, so the first real token is
     * fetched into its next field. The token being examined is always currentNode.next, and
     * consume puts this field back when a kind does not match.
     */
    public Node2 currentNode;
    
    // Thrown to end a lookahead scan once its token limit is reached.
    private final LookaheadSignal lookaheadSignal;
    
    // Generation at which each choice point was last reached, used for error reporting.
    private final int[] choiceStamps;
    // Expected-token bit sets per choice point: kinds 32 and up, and kinds 0 to 31.
    private static int[] choiceMasksHigh;
    /**
     * Both mask tables have 35 entries, one per choiceStamps slot. The static initializer fills
     * them once, and every instance shares them.
     */
    private static int[] choiceMasks;
    // One lookahead record per lookahead-bearing choice point.
    private final LookaheadEntry[] lookaheads;
    // Set while lookahead sequences are being replayed for error reporting.
    private boolean rescanning;
    
    // Token after currentNode as last seen by readNextKind.
    public Node2 tempNode;
    // Lookahead cursor state, shared across lookahead routines.
    private Node2 scanNode;
    /**
     * scanTail is the furthest token the current scan has reached. scanToken lowers scanLimit only
     * when it steps past scanTail, so re-reading tokens after a rewind uses up none of the limit.
     */
    private Node2 scanTail;
    private int scanLimit;
    
    // Token kind of the node after currentNode, or -1 if not yet read.
    private int nextKind;
    // Lookahead expansion paths collected during error reporting.
    private Vector expectedTokenSequences;
    /**
     * Path of token kinds that recordExpansion is building; expansionLength says how much of it is
     * valid. Its 100 slots match recordExpansion's depth limit.
     */
    private int[] expansionBuffer;
    private int expansionLength;
    /**
     * Kind that the last failing consume expected, or -1 for none. buildParseException adds it to
     * the expected set and then clears it.
     */
    private int errorPos;
    /**
     * Scratch reference reused by buildParseException and recordExpansion for each sequence they
     * add to expectedTokenSequences.
     */
    private int[] currentSequence;
    /**
     * Number of tokens taken by consume and advance since the last reset. Choice stamps and
     * lookahead records are compared with it to tell whether they belong to the current position.
     */
    private int generation;
    
    // Number of tokens consumed since the last cleanup of stale lookahead records.
    private int nodeCounter;
    // When set, getToken counts from the lookahead cursor instead of the current token.
    public boolean scanningNodes = false;
    
    private boolean pendingFlag;
    
    static {
        // The mask tables are static, so they are built once when the class loads, before any
        // instance can build a parse error.
        initChoiceMasks();
        initChoiceMasksHigh();
    }

    /**
     * Dispatches on the peeked kind: 18 starts an assignment and 21 a block. Any other kind stamps
     * choice point 27, so the error built for it lists the kinds from that choice point's masks.
     */
    public final void parseItem() throws ParseException2 {
        // The nextKind == -1 test reuses a kind already peeked since the last consume and reads
        // the next token only after consume or advance has cleared it. The same idiom appears at
        // every choice point in the class.
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 18:
                parseAssignment();
                break;
            case 21:
                parseBlock();
                break;
            default:
                choiceStamps[27] = generation;
                // Passing -1 leaves errorPos negative, so the expected kinds come only from the
                // choice point stamped just above. consume(-1) throws the detailed exception
                // unless some token has kind -1; the bare ParseException2 on the next line is
                // thrown only if consume returns.
                consume(-1);
                throw new ParseException2();
        }
    }

    /**
     * Bit j of entry i marks token kind j as acceptable at choice point i. For example, an entry
     * with bit 3 set adds kind 3 to the expected set. Entries are indexed like choiceStamps.
     */
    private static void initChoiceMasks() {
        choiceMasks = new int[] {14, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0, -33554432, 402653184, 100663296, Integer.MIN_VALUE, 1610612736,
                                 -33554432, 0, 0, 0, 0, 0, 0, 0, 644608, 2359296, 644608, 2359296, 524288, 0, 0, 16777216, 644608,
                                 120320, 49152};
    }

    /**
     * Same layout as choiceMasks, shifted by 32: bit j of entry i stands for kind 32 + j, so bit 3
     * stands for kind 35.
     */
    private static void initChoiceMasksHigh() {
        choiceMasksHigh = new int[] {0, 0, 65536, 1536, 1536, 384, 384, 30, 6, 24, 30, 1, 0, 0, 1, 0, 1, 49152, 49152, 1974272,
                                     393216, 1572864, 1974272, 96, 2132064, 0, 2097152, 0, 0, 2097152, 4194304, 0, 2132064, 0, 0};
    }

    /**
     * Opens a RootNode scope, parses any number of items that start with kinds 1, 2 or 3, and then
     * requires kind 0. On success the root is closed once with pop(ret, true) and jjtc001 is
     * cleared, so the finally block does not close it again. If anything throws first, the catch
     * block closes it with the one-argument pop.
     */
    public final RootNode parseRoot() throws ParseException2 {
        RootNode ret = new RootNode(0);
        boolean jjtc001 = true;
        nodeScopes.push(ret);
        try {
            // label_1 lets the first switch leave the loop as soon as the peeked kind cannot start
            // an item; the second switch then picks the item parser for that kind.
            label_1:
            for (;;) {
                switch (nextKind == -1 ? readNextKind() : nextKind) {
                    case 1:
                    case 2:
                    case 3:
                        break;
                    default:
                        break label_1;
                }
                switch (nextKind == -1 ? readNextKind() : nextKind) {
                    case 1:
                        parseAtom();
                        break;
                    case 2:
                        parseExpr();
                        break;
                    case 3:
                        parseIf();
                        break;
                    default:
                        choiceStamps[1] = generation;
                        consume(-1);
                        throw new ParseException2();
                }
            }
            // Choice point 0 is stamped at the same generation at which consume(0) may fail, so
            // its mask is merged with kind 0 in that error's expected set.
            choiceStamps[0] = generation;
            consume(0);
            nodeScopes.pop(ret,true);
            jjtc001 = false;
            return ret;
        } catch (Throwable jjte001) {
            if (jjtc001) {
                nodeScopes.pop(ret);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                throw (RuntimeException)jjte001;
            }
            if (jjte001 instanceof ParseException2) {
                throw (ParseException2)jjte001;
            }
            throw (Error)jjte001;
        } finally {
            // On every path jjtc001 is false once the root has been closed, so this block never
            // closes it a second time.
            if (jjtc001) {
                nodeScopes.pop(ret,true);
            }
        }
    }

    /**
     * Returns the token index steps past the start token, which is scanNode while scanningNodes is
     * set and currentNode otherwise; index 0 returns the start token itself. Tokens not yet read
     * are fetched from nodeSource and linked in, so later consume calls reuse them instead of
     * reading the source again.
     */
    public final Node2 getToken(int index) {
        Node2 t = scanningNodes ? scanNode : currentNode;
        for (int i = 0; i < index; i++) {
            if (t.next != null) {
                t = t.next;
            }
            else {
                t = t.next = nodeSource.getNextToken();
            }
        }
        return t;
    }

    /**
     * Binary level just above parseUnaryOp. It parses one operand, then for each following 49/50,
     * 51/52 or 45 operator parses another operand and wraps it, together with the result so far,
     * in a ListNode, DeclarationNode or ParenthesizedNode. So a 49 b 51 c groups as (a 49 b) 51 c.
     */
    public final void parseSequence() throws ParseException2 {
        parseUnaryOp();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 45:
                case 49:
                case 50:
                case 51:
                case 52:
                    break;
                default:
                    // Stamped on the way out so that, if the caller then fails at this same token,
                    // the error also lists the operators that could have continued this loop.
                    choiceStamps[19] = generation;
                    return;
            }
            // Operators 49 and 50 share one node type, as do 51 and 52, so each inner switch only
            // decides which token to consume.
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 49:
                case 50:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 49:
                            consume(49);
                            break;
                        case 50:
                            consume(50);
                            break;
                        default:
                            choiceStamps[20] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    // The node is pushed after the left operand already sits on the stack and
                    // before the right one is parsed. Closing it with 2 in the finally block ties
                    // together both operands, which is what makes repeated operators group to the
                    // left.
                    ListNode jjtn001 = new ListNode(17);
                    boolean jjtc001 = true;
                    nodeScopes.push(jjtn001);
                    try {
                        parseUnaryOp();
                    } catch (Throwable jjte001) {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001);
                            jjtc001 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte001 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte001;
                                }
                            }
                        }
                        if (jjte001 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte001;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte001;
                            }
                        }
                    } finally {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001,2);
                        }
                    }
                    break;
                case 51:
                case 52:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 51:
                            consume(51);
                            break;
                        case 52:
                            consume(52);
                            break;
                        default:
                            choiceStamps[21] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    DeclarationNode jjtn002 = new DeclarationNode(18);
                    boolean jjtc002 = true;
                    nodeScopes.push(jjtn002);
                    try {
                        parseUnaryOp();
                    } catch (Throwable jjte002) {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002);
                            jjtc002 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte002 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte002;
                                }
                            }
                        }
                        if (jjte002 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte002;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte002;
                            }
                        }
                    } finally {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002,2);
                        }
                    }
                    break;
                // Operator 45 has no partner token sharing its node type, so it is consumed
                // directly without an inner switch.
                case 45:
                    consume(45);
                    ParenthesizedNode jjtn003 = new ParenthesizedNode(16);
                    boolean jjtc003 = true;
                    nodeScopes.push(jjtn003);
                    try {
                        parseUnaryOp();
                    } catch (Throwable jjte003) {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003);
                            jjtc003 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte003 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte003;
                                }
                            }
                        }
                        if (jjte003 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte003;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte003;
                            }
                        }
                    } finally {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003,2);
                        }
                    }
                    break;
                default:
                    choiceStamps[22] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
        }
    }

    /**
     * Parses one primary through parseKind, then any number of trailing items of kind 18 or 21
     * through parseItem, all inside one StatementNode scope. The return out of the loop still runs
     * the finally block, which is where the scope is closed.
     */
    public final void parseStatements() throws ParseException2 {
        StatementNode jjtn001 = new StatementNode(22);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        try {
            parseKind();
            for (;;) {
                switch (nextKind == -1 ? readNextKind() : nextKind) {
                    case 18:
                    case 21:
                        break;
                    default:
                        choiceStamps[25] = generation;
                        return;
                }
                // Each item's AssignNode or BlockNode is pushed into this scope after the primary,
                // which is what can raise the depth above 1.
                parseItem();
            }
        } catch (Throwable jjte001) {
            // A failure in the primary or in any item closes the StatementNode unconditionally
            // with the one-argument pop, unlike the depth-dependent close on the normal path.
            if (jjtc001) {
                nodeScopes.pop(jjtn001);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                {
                    if (true) {
                        throw (RuntimeException)jjte001;
                    }
                }
            }
            if (jjte001 instanceof ParseException2) {
                {
                    if (true) {
                        throw (ParseException2)jjte001;
                    }
                }
            }
            {
                if (true) {
                    throw (Error)jjte001;
                }
            }
        } finally {
            if (jjtc001) {
                // The node is built only when more than one node was pushed in this scope. With one
                // the lone item is left to the enclosing node.
                nodeScopes.pop(jjtn001,nodeScopes.depth() > 1);
            }
        }
    }

    /**
     * Binary level between parseComparison and parseSum. The operator pairs 27/28, 31/32, 25/26
     * and 29/30 build a PostfixNode, CallNode, UnaryNode and ComparisonNode respectively, with a
     * parseSum operand on each side; all four share one precedence and group to the left.
     */
    public final void parseBinary() throws ParseException2 {
        parseSum();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    break;
                default:
                    choiceStamps[11] = generation;
                    return;
            }
            // The order of the cases here does not matter, because the peeked kind selects exactly
            // one case; only the node type and the stamped choice point differ between the
            // branches.
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 27:
                case 28:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 27:
                            consume(27);
                            break;
                        case 28:
                            consume(28);
                            break;
                        default:
                            choiceStamps[12] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    PostfixNode jjtn001 = new PostfixNode(10);
                    boolean jjtc001 = true;
                    nodeScopes.push(jjtn001);
                    try {
                        parseSum();
                    } catch (Throwable jjte001) {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001);
                            jjtc001 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte001 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte001;
                                }
                            }
                        }
                        if (jjte001 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte001;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte001;
                            }
                        }
                    } finally {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001,2);
                        }
                    }
                    break;
                case 31:
                case 32:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 31:
                            consume(31);
                            break;
                        case 32:
                            consume(32);
                            break;
                        default:
                            choiceStamps[14] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    CallNode jjtn003 = new CallNode(12);
                    boolean jjtc003 = true;
                    nodeScopes.push(jjtn003);
                    try {
                        parseSum();
                    } catch (Throwable jjte003) {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003);
                            jjtc003 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte003 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte003;
                                }
                            }
                        }
                        if (jjte003 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte003;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte003;
                            }
                        }
                    } finally {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003,2);
                        }
                    }
                    break;
                case 25:
                case 26:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 25:
                            consume(25);
                            break;
                        case 26:
                            consume(26);
                            break;
                        default:
                            choiceStamps[13] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    UnaryNode jjtn002 = new UnaryNode(11);
                    boolean jjtc002 = true;
                    nodeScopes.push(jjtn002);
                    try {
                        parseSum();
                    } catch (Throwable jjte002) {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002);
                            jjtc002 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte002 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte002;
                                }
                            }
                        }
                        if (jjte002 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte002;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte002;
                            }
                        }
                    } finally {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002,2);
                        }
                    }
                    break;
                case 29:
                case 30:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 29:
                            consume(29);
                            break;
                        case 30:
                            consume(30);
                            break;
                        default:
                            choiceStamps[15] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    ComparisonNode jjtn004 = new ComparisonNode(13);
                    boolean jjtc004 = true;
                    nodeScopes.push(jjtn004);
                    try {
                        parseSum();
                    } catch (Throwable jjte004) {
                        if (jjtc004) {
                            nodeScopes.pop(jjtn004);
                            jjtc004 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte004 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte004;
                                }
                            }
                        }
                        if (jjte004 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte004;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte004;
                            }
                        }
                    } finally {
                        if (jjtc004) {
                            nodeScopes.pop(jjtn004,2);
                        }
                    }
                    break;
                default:
                    choiceStamps[16] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
        }
    }

    /**
     * Scans ahead from the current token without consuming anything and says whether the
     * declaration prefix matched. matchesLookahead returns true on a mismatch, hence the negation,
     * and the LookaheadSignal thrown once limit tokens have matched also counts as success.
     * Example with limit 2 and upcoming kinds 53, 19: 53 matches with one token of the limit left,
     * the optional 54 fails and the cursor rewinds, 19 then matches as the second token, scanLimit
     * reaches 0 and the signal ends the scan with true.
     */
    private final boolean isLookingAt(int limit) {
        scanNode = scanTail = currentNode;
        scanLimit = limit;
        try {
            return !matchesLookahead();
        } catch (LookaheadSignal ls) {
            return true;
        } finally {
            // The scan is recorded whether or not it succeeded, so buildParseException can replay
            // it if parsing fails before the scanned tokens are consumed.
            pushLookahead(0,limit);
        }
    }

    /**
     * Moves to the next token with no kind check, fetching it if needed, and counts it in
     * generation like a successful consume. Unlike consume it never clears stale lookahead
     * records.
     */
    public final Node2 advance() {
        if (currentNode.next != null) {
            currentNode = currentNode.next;
        }
        else {
            currentNode = currentNode.next = nodeSource.getNextToken();
        }
        nextKind = -1;
        generation++;
        return currentNode;
    }

    /**
     * Stores where a lookahead scan started and how far it ran. Records whose generation is still
     * ahead of the current one are live and are skipped; the first stale record is overwritten, or
     * a new one is appended and used when all records are live.
     */
    private final void pushLookahead(int index, int limit) {
        LookaheadEntry la = lookaheads[index];
        while (la.generation > generation) {
            if (la.next != null) {
                la = la.next;
            }
            else {
                la = la.next = new LookaheadEntry();
                break;
            }
        }
        // generation + limit - scanLimit is the generation at which every scanned token will have
        // been consumed. At generation 5 with limit 2, a scan that used both tokens (scanLimit 0)
        // gives 7, and one that stopped after a single token (scanLimit 1) gives 6.
        la.generation = generation + limit - scanLimit;
        la.node = currentNode;
        la.amount = limit;
    }

    /**
     * Wraps one kind-12 token in a TypeNode carrying its text. The node is closed before setValue
     * and jjtc001 is cleared, so the finally block closes it only when consume throws, in which
     * case the exception passes on with the node already closed.
     */
    public final void parseCall() throws ParseException2 {
        TypeNode jjtn001 = new TypeNode(31);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        try {
            jjtt001 = consume(12);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Replays every lookahead record still live at the failing position with rescanning set, so
     * scanToken reports each token it checks to recordExpansion. Only index 0 is replayed, the one
     * slot pushLookahead is called with. rescanning is cleared afterwards so that ordinary scans
     * record no paths.
     */
    private final void rescanTokens() {
        rescanning = true;
        for (int i = 0; i < 1; i++) {
            LookaheadEntry la = lookaheads[i];
            do {
                if (la.generation > generation) {
                    // Each replay starts from the token and limit the record saved, not from
                    // wherever the cursor was left.
                    scanNode = scanTail = la.node;
                    scanLimit = la.amount;
                    switch (i) {
                        case 0:
                            matchesLookahead();
                            break;
                        default:
                            break;
                    }
                }
                la = la.next;
            } while (la != null);
        }
        rescanning = false;
    }

    /**
     * Returns true when the scanned tokens do not fit the declaration prefix. The inverted sense
     * follows scanToken, where true means a mismatch.
     */
    private final boolean matchesLookahead() {
        if (matchSequence()) {
            return true;
        }
        return false;
    }

    /**
     * Restores the state a constructor sets up, for a new token source: a fresh placeholder token,
     * no peeked kind, an empty node stack, generation 0, cleared choice stamps and fresh lookahead
     * records. charStream is left as it was.
     */
    public void reset(TokenScanner source) {
        nodeSource = source;
        currentNode = new Node2();
        nextKind = -1;
        nodeScopes.clear();
        generation = 0;
        // -1 can never equal generation, which starts at 0 and only grows, so cleared stamps
        // cannot add masks to an error report.
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    /**
     * Binary level over parseSequence: kind 46 builds an AdditiveNode and kind 47 a SubtractNode,
     * with the same push-then-close-with-2 pattern as the other binary levels. So a 46 b 47 c
     * groups as (a 46 b) 47 c.
     */
    public final void parseSum() throws ParseException2 {
        parseSequence();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 46:
                case 47:
                    break;
                default:
                    choiceStamps[17] = generation;
                    return;
            }
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 46:
                    consume(46);
                    AdditiveNode jjtn001 = new AdditiveNode(14);
                    boolean jjtc001 = true;
                    nodeScopes.push(jjtn001);
                    try {
                        // Kind 47 is also a prefix operator in parseUnaryOp, but by the time this
                        // operand starts the 46 has been consumed, so a following 47 is read there
                        // as a NegateNode prefix.
                        parseSequence();
                    } catch (Throwable jjte001) {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001);
                            jjtc001 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte001 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte001;
                                }
                            }
                        }
                        if (jjte001 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte001;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte001;
                            }
                        }
                    } finally {
                        if (jjtc001) {
                            nodeScopes.pop(jjtn001,2);
                        }
                    }
                    break;
                case 47:
                    consume(47);
                    SubtractNode jjtn002 = new SubtractNode(15);
                    boolean jjtc002 = true;
                    nodeScopes.push(jjtn002);
                    try {
                        parseSequence();
                    } catch (Throwable jjte002) {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002);
                            jjtc002 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte002 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte002;
                                }
                            }
                        }
                        if (jjte002 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte002;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte002;
                            }
                        }
                    } finally {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002,2);
                        }
                    }
                    break;
                default:
                    choiceStamps[18] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
        }
    }

    /**
     * Builds its own character stream and TokenScanner over the reader; the rest of the setup
     * matches the other two constructors and the reset methods.
     */
    public Parser(Reader stream) {
        // One signal object is created per parser and thrown again by every successful lookahead,
        // so ending a scan allocates nothing.
        lookaheadSignal = new LookaheadSignal(null);
        choiceStamps = new int[35];
        lookaheads = new LookaheadEntry[1];
        rescanning = false;
        expectedTokenSequences = new Vector();
        expansionBuffer = new int[100];
        errorPos = -1;
        nodeCounter = 0;
        // These are the same 1, 1 arguments that the Reader and InputStream reset overloads pass
        // to reInit.
        charStream = new CharStream(stream,1,1);
        nodeSource = new TokenScanner(charStream);
        currentNode = new Node2();
        nextKind = -1;
        generation = 0;
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    /**
     * Binary level between parseRelation and parseBinary: kinds 33/34 build a MultiplicativeNode
     * and 35/36 a DivideNode around two parseBinary operands, grouping to the left.
     */
    public final void parseComparison() throws ParseException2 {
        parseBinary();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 33:
                case 34:
                case 35:
                case 36:
                    break;
                default:
                    choiceStamps[7] = generation;
                    return;
            }
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 33:
                case 34:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 33:
                            consume(33);
                            break;
                        case 34:
                            consume(34);
                            break;
                        default:
                            choiceStamps[8] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    MultiplicativeNode jjtn002 = new MultiplicativeNode(8);
                    boolean jjtc002 = true;
                    nodeScopes.push(jjtn002);
                    try {
                        parseBinary();
                    } catch (Throwable jjte002) {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002);
                            jjtc002 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte002 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte002;
                                }
                            }
                        }
                        if (jjte002 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte002;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte002;
                            }
                        }
                    } finally {
                        if (jjtc002) {
                            nodeScopes.pop(jjtn002,2);
                        }
                    }
                    break;
                case 35:
                case 36:
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 35:
                            consume(35);
                            break;
                        case 36:
                            consume(36);
                            break;
                        default:
                            choiceStamps[9] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                    DivideNode jjtn003 = new DivideNode(9);
                    boolean jjtc003 = true;
                    nodeScopes.push(jjtn003);
                    try {
                        parseBinary();
                    } catch (Throwable jjte003) {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003);
                            jjtc003 = false;
                        }
                        else {
                            nodeScopes.discard();
                        }
                        if (jjte003 instanceof RuntimeException) {
                            {
                                if (true) {
                                    throw (RuntimeException)jjte003;
                                }
                            }
                        }
                        if (jjte003 instanceof ParseException2) {
                            {
                                if (true) {
                                    throw (ParseException2)jjte003;
                                }
                            }
                        }
                        {
                            if (true) {
                                throw (Error)jjte003;
                            }
                        }
                    } finally {
                        if (jjtc003) {
                            nodeScopes.pop(jjtn003,2);
                        }
                    }
                    break;
                default:
                    choiceStamps[10] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
        }
    }

    /**
     * Parses kind 2, an expression list and kind 17 into an IfNode. parseRoot calls it when the
     * peeked kind is 2.
     */
    public final void parseExpr() throws ParseException2 {
        IfNode jjtn001 = new IfNode(3);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        try {
            consume(2);
            parseExpressionList();
            consume(17);
        } catch (Throwable jjte001) {
            if (jjtc001) {
                nodeScopes.pop(jjtn001);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                {
                    if (true) {
                        throw (RuntimeException)jjte001;
                    }
                }
            }
            if (jjte001 instanceof ParseException2) {
                {
                    if (true) {
                        throw (ParseException2)jjte001;
                    }
                }
            }
            {
                if (true) {
                    throw (Error)jjte001;
                }
            }
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Uses the given scanner directly. charStream is not created here; only the Reader and
     * InputStream constructors create it.
     */
    public Parser(TokenScanner source) {
        lookaheadSignal = new LookaheadSignal(null);
        choiceStamps = new int[35];
        lookaheads = new LookaheadEntry[1];
        rescanning = false;
        expectedTokenSequences = new Vector();
        expansionBuffer = new int[100];
        errorPos = -1;
        nodeCounter = 0;
        nodeSource = source;
        currentNode = new Node2();
        nextKind = -1;
        generation = 0;
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    /**
     * Same setup as the Reader constructor, but over a byte stream.
     */
    public Parser(InputStream stream) {
        lookaheadSignal = new LookaheadSignal(null);
        choiceStamps = new int[35];
        lookaheads = new LookaheadEntry[1];
        rescanning = false;
        expectedTokenSequences = new Vector();
        expansionBuffer = new int[100];
        errorPos = -1;
        nodeCounter = 0;
        charStream = new CharStream(stream,1,1);
        nodeSource = new TokenScanner(charStream);
        currentNode = new Node2();
        nextKind = -1;
        generation = 0;
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    /**
     * Picks between the single-token primaries handled by parseGroupOrNumber and the forms
     * starting with 19 or 53 handled by parseStatement. These eight kinds are also the non-prefix
     * starts in parseUnaryOp and in parseDeclaration's argument check, so a new primary kind has
     * to be added to all three switches.
     */
    public final void parseKind() throws ParseException2 {
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 16:
                parseGroupOrNumber();
                break;
            case 19:
            case 53:
                parseStatement();
                break;
            default:
                choiceStamps[26] = generation;
                consume(-1);
                throw new ParseException2();
        }
    }

    /**
     * Each branch consumes exactly one token. Kinds 14 and 15 both go to parseToken, which makes
     * its own choice between them.
     */
    public final void parseGroupOrNumber() throws ParseException2 {
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 9:
                parseNumber();
                break;
            case 10:
                parseBinding();
                break;
            case 12:
                parseCall();
                break;
            case 14:
            case 15:
                parseToken();
                break;
            case 16:
                parseGroup();
                break;
            default:
                choiceStamps[33] = generation;
                consume(-1);
                throw new ParseException2();
        }
    }

    /**
     * Kind 9 as a NumberNode holding the token text, closed before setValue in the same order as
     * parseCall.
     */
    public final void parseNumber() throws ParseException2 {
        NumberNode jjtn001 = new NumberNode(30);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        try {
            jjtt001 = consume(9);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * A lone kind 53 as an EndNode holding its text. parseStatement gets here only after the
     * two-token lookahead has ruled out a declaration.
     */
    public final void parseEnd() throws ParseException2 {
        EndNode jjtn001 = new EndNode(25);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        try {
            jjtt001 = consume(53);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    public final void enableTracing() {
    }

    /**
     * Parses a whole string with a fresh parser and returns its root node, turning ParseException2
     * into StoreException with the same message. Runtime exceptions pass through unchanged.
     */
    public static Tree parse(String string) throws StoreException {
        try {
            return new Parser(new StringReader(string)).parseRoot();
        }
        catch (ParseException2 e) {
            throw new StoreException(e.getMessage());
        }
    }

    /**
     * Single entry point for a full expression. parseExpr, parseIf, parseBlock, parseStatement and
     * parseDeclaration all call it rather than parseChain.
     */
    public final void parseExpressionList() throws ParseException2 {
        parseChain();
    }

    /**
     * Loosest level: a parseOr operand, optionally followed by the three-operand form kind 48, a
     * second operand, kind 23, then a third operand.
     */
    public final void parseChain() throws ParseException2 {
        parseOr();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 48:
                    break;
                default:
                    choiceStamps[2] = generation;
                    return;
            }
            // The second operand is parsed with parseOr outside the ChainNode scope, and only the
            // third is parsed recursively with parseChain inside it. Closing with 3 collects the
            // first operand, the second and the recursive result, so a 48 b 23 c 48 d 23 e nests
            // to the right. The recursive call returns only when the next kind is not 48, so the
            // outer loop then exits as well.
            consume(48);
            parseOr();
            consume(23);
            ChainNode jjtn001 = new ChainNode(5);
            boolean jjtc001 = true;
            nodeScopes.push(jjtn001);
            try {
                parseChain();
            } catch (Throwable jjte001) {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001);
                    jjtc001 = false;
                }
                else {
                    nodeScopes.discard();
                }
                if (jjte001 instanceof RuntimeException) {
                    {
                        if (true) {
                            throw (RuntimeException)jjte001;
                        }
                    }
                }
                if (jjte001 instanceof ParseException2) {
                    {
                        if (true) {
                            throw (ParseException2)jjte001;
                        }
                    }
                }
                {
                    if (true) {
                        throw (Error)jjte001;
                    }
                }
            } finally {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001,3);
                }
            }
        }
    }

    /**
     * Kind 18 followed by kind 53; only the text of the 53 token is stored on the AssignNode.
     */
    public final void parseAssignment() throws ParseException2 {
        AssignNode jjtn001 = new AssignNode(23);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        try {
            consume(18);
            jjtt001 = consume(53);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Advances to the next token, fetching and linking it if it has not been read, and returns it
     * when its kind matches. A match adds one to generation. On a mismatch currentNode is put back
     * so the failing token stays unconsumed, errorPos records the wanted kind and the built
     * exception is thrown. nextKind is cleared in both cases.
     */
    private final Node2 consume(int kind) throws ParseException2 {
        Node2 oldToken;
        if ((oldToken = currentNode).next != null) {
            currentNode = currentNode.next;
        }
        else {
            currentNode = currentNode.next = nodeSource.getNextToken();
        }
        nextKind = -1;
        if (currentNode.kind == kind) {
            generation++;
            // On every 101st successful consume since the last cleanup, records whose generation
            // has been passed drop their token reference, so consumed tokens are not kept
            // reachable through them. Their generation still marks them stale for reuse by
            // pushLookahead.
            if (++nodeCounter > 100) {
                nodeCounter = 0;
                for (int i = 0; i < lookaheads.length; i++) {
                    for (LookaheadEntry la = lookaheads[i]; la != null; la = la.next) {
                        if (la.generation < generation) {
                            la.node = null;
                        }
                    }
                }
            }
            return currentNode;
        }
        // Restoring the old token keeps currentNode on the last good token, which
        // buildParseException passes to the exception, while the rejected token stays linked as
        // its next.
        currentNode = oldToken;
        errorPos = kind;
        throw buildParseException();
    }

    /**
     * Binary level under parseChain: kinds 41 and 42 both build an OrNode around two parseRelation
     * operands, so the node type alone does not show which of the two tokens was used.
     */
    public final void parseOr() throws ParseException2 {
        parseRelation();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 41:
                case 42:
                    break;
                default:
                    choiceStamps[3] = generation;
                    return;
            }
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 41:
                    consume(41);
                    break;
                case 42:
                    consume(42);
                    break;
                default:
                    choiceStamps[4] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
            OrNode jjtn001 = new OrNode(6);
            boolean jjtc001 = true;
            nodeScopes.push(jjtn001);
            try {
                parseRelation();
            } catch (Throwable jjte001) {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001);
                    jjtc001 = false;
                }
                else {
                    nodeScopes.discard();
                }
                if (jjte001 instanceof RuntimeException) {
                    {
                        if (true) {
                            throw (RuntimeException)jjte001;
                        }
                    }
                }
                if (jjte001 instanceof ParseException2) {
                    {
                        if (true) {
                            throw (ParseException2)jjte001;
                        }
                    }
                }
                {
                    if (true) {
                        throw (Error)jjte001;
                    }
                }
            } finally {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001,2);
                }
            }
        }
    }

    /**
     * Builds the multi-token expected sequences during a rescan. depth is the token's distance
     * from currentNode, 1 for the next token. A depth one past the current path extends it; any
     * other depth first saves the current path as a sequence, skipping exact duplicates, and then
     * cuts the path back to depth with kind at its end. Example: (depth 1, kind 53), (2, 54), (2,
     * 19) build the path 53 54, save it, then form 53 19. The final call with depth 0 saves that
     * one too.
     */
    private void recordExpansion(int kind, int depth) {
        // Paths at depth 100 or more are ignored, since expansionBuffer has only 100 slots.
        if (depth >= 100) {
            return;
        }
        if (depth == expansionLength + 1) {
            expansionBuffer[expansionLength++] = kind;
        }
        else if (expansionLength != 0) {
            // The path is copied because expansionBuffer keeps being overwritten as later tokens
            // are recorded.
            currentSequence = new int[expansionLength];
            for (int i = 0; i < expansionLength; i++) {
                currentSequence[i] = expansionBuffer[i];
            }
            boolean exists = false;
            // Linear duplicate check: lengths are compared first, then each element, and the
            // search stops at the first exact match.
            for (Enumeration e = expectedTokenSequences.elements(); e.hasMoreElements(); ) {
                int[] vec = (int[])e.nextElement();
                if (vec.length == currentSequence.length) {
                    exists = true;
                    for (int i = 0; i < currentSequence.length; i++) {
                        if (vec[i] != currentSequence[i]) {
                            exists = false;
                            break;
                        }
                    }
                    if (exists) {
                        break;
                    }
                }
            }
            if (!exists) {
                expectedTokenSequences.addElement(currentSequence);
            }
            // Depth 0 is the flush call from buildParseException, which saves the path without
            // starting a new one.
            if (depth != 0) {
                expansionLength = depth;
                expansionBuffer[depth-1] = kind;
            }
        }
    }

    /**
     * Gathers every token kind and token sequence that would have been accepted at the current
     * position and wraps them, with the last consumed token, in a ParseException2. Single kinds
     * come first, in ascending order, followed by the lookahead paths.
     */
    public ParseException2 buildParseException() {
        expectedTokenSequences.removeAllElements();
        // One flag per token kind, for kinds 0 to 58.
        boolean[] la1tokens = new boolean[59];
        for (int i = 0; i < 59; i++) {
            la1tokens[i] = false;
        }
        if (errorPos >= 0) {
            la1tokens[errorPos] = true;
            errorPos = -1;
        }
        // Only choice points stamped at the current generation contribute, because those were
        // reached with no token consumed since, that is, at the failing token.
        for (int i = 0; i < 35; i++) {
            if (choiceStamps[i] == generation) {
                for (int j = 0; j < 32; j++) {
                    if ((choiceMasks[i] & (1 << j)) != 0) {
                        // Bit j of the low mask flags kind j and bit j of the high mask flags kind
                        // 32 + j; for example, bit 5 of a high mask flags kind 37.
                        la1tokens[j] = true;
                    }
                    if ((choiceMasksHigh[i] & (1 << j)) != 0) {
                        la1tokens[32+j] = true;
                    }
                }
            }
        }
        for (int i = 0; i < 59; i++) {
            if (la1tokens[i]) {
                currentSequence = new int[1];
                currentSequence[0] = i;
                expectedTokenSequences.addElement(currentSequence);
            }
        }
        // expansionLength is reset so the rescan starts with an empty path, and the later
        // recordExpansion(0, 0) saves whatever path is still in the buffer.
        expansionLength = 0;
        rescanTokens();
        recordExpansion(0,0);
        int[][] exptokseq = new int[expectedTokenSequences.size()][];
        for (int i = 0; i < expectedTokenSequences.size(); i++) {
            exptokseq[i] = (int[]) expectedTokenSequences.elementAt(i);
        }
        return new ParseException2(currentNode, exptokseq, tokenImage);
    }

    /**
     * Kind 3, an expression list, then kind 17, into a WhileNode; the same shape as parseExpr with
     * a different leading kind and node type.
     */
    public final void parseIf() throws ParseException2 {
        WhileNode jjtn001 = new WhileNode(2);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        try {
            consume(3);
            parseExpressionList();
            consume(17);
        } catch (Throwable jjte001) {
            if (jjtc001) {
                nodeScopes.pop(jjtn001);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                {
                    if (true) {
                        throw (RuntimeException)jjte001;
                    }
                }
            }
            if (jjte001 instanceof ParseException2) {
                {
                    if (true) {
                        throw (ParseException2)jjte001;
                    }
                }
            }
            {
                if (true) {
                    throw (Error)jjte001;
                }
            }
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Kind 14 becomes an IdentNode and 15 a StringNode. Unlike the other single-token methods,
     * these store no token text, and a failing consume leaves the finally block to close the node.
     */
    public final void parseToken() throws ParseException2 {
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 14:
                IdentNode jjtn001 = new IdentNode(27);
                boolean jjtc001 = true;
                nodeScopes.push(jjtn001);
                try {
                    consume(14);
                } finally {
                    if (jjtc001) {
                        nodeScopes.pop(jjtn001,true);
                    }
                }
                break;
            case 15:
                StringNode jjtn002 = new StringNode(28);
                boolean jjtc002 = true;
                nodeScopes.push(jjtn002);
                try {
                    consume(15);
                } finally {
                    if (jjtc002) {
                        nodeScopes.pop(jjtn002,true);
                    }
                }
                break;
            default:
                choiceStamps[34] = generation;
                consume(-1);
                throw new ParseException2();
        }
    }

    /**
     * Moves the lookahead cursor one token and returns true on a kind mismatch, false on a match.
     * scanLimit drops only when the cursor steps beyond scanTail, fetching the token if needed;
     * moving along tokens already scanned costs nothing. A match on the last token the limit
     * allows throws lookaheadSignal to end the scan early.
     */
    private final boolean scanToken(int kind) {
        if (scanNode == scanTail) {
            scanLimit--;
            if (scanNode.next == null) {
                // The fetched token is linked behind the old tail, so consume later finds it
                // through next instead of reading the source again.
                Node2 oldTail = scanTail;
                scanTail = scanNode = nodeSource.getNextToken();
                oldTail.next = scanTail;
            }
            else {
                scanTail = scanNode = scanNode.next;
            }
        }
        else {
            scanNode = scanNode.next;
        }
        // During a rescan the cursor's distance from currentNode is found by walking the chain
        // from currentNode; a token that cannot be reached from there is not recorded.
        if (rescanning) {
            int i = 0;
            Node2 token = currentNode;
            while (token != null) {
                if (token == scanNode) {
                    recordExpansion(kind,i);
                    break;
                }
                token = token.next;
                i++;
            }
        }
        if (scanNode.kind != kind) {
            return true;
        }
        // Both conditions are needed: after a rewind the cursor can sit behind scanTail with
        // scanLimit already at 0, and a match there must not end the scan.
        if (scanLimit == 0 && scanNode == scanTail) {
            throw lookaheadSignal;
        }
        return false;
    }

    /**
     * Kind 10 as a BindingNode holding its text, closed before setValue as in parseCall.
     */
    public final void parseBinding() throws ParseException2 {
        BindingNode jjtn001 = new BindingNode(29);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        
        try {
            jjtt001 = consume(10);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Reinitialises the existing character stream and scanner over new input, then resets the
     * parse state as reset(TokenScanner) does. It needs the charStream that the Reader and
     * InputStream constructors create.
     */
    public void reset(InputStream stream) {
        charStream.reInit(stream,1,1);
        nodeSource.reInit(charStream);
        currentNode = new Node2();
        nextKind = -1;
        nodeScopes.clear();
        generation = 0;
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    /**
     * Reader counterpart of the InputStream overload above, with the same state reset and the same
     * need for an existing charStream.
     */
    public void reset(Reader stream) {
        charStream.reInit(stream,1,1);
        nodeSource.reInit(charStream);
        currentNode = new Node2();
        nextKind = -1;
        nodeScopes.clear();
        generation = 0;
        for (int i = 0; i < 35; i++) {
            choiceStamps[i] = -1;
        }
        for (int i = 0; i < lookaheads.length; i++) {
            lookaheads[i] = new LookaheadEntry();
        }
    }

    public final void finishLookahead() {
    }

    /**
     * Peeks the kind of the token after currentNode, fetching and linking that token if it has not
     * been read, and caches the kind in nextKind until the next consume or advance.
     */
    private final int readNextKind() {
        if ((tempNode = currentNode.next) == null) {
            return nextKind = (currentNode.next = nodeSource.getNextToken()).kind;
        }
        return nextKind = tempNode.kind;
    }

    /**
     * Three forms. Kind 19 opens a bare expression list closed by 20, with no node of its own. A
     * 53 that the two-token lookahead sees continuing into a declaration goes to parseDeclaration.
     * Any other 53 is a plain EndNode. Choice point 28 is stamped before the lookahead, so its
     * expected kinds are reported if nothing matches.
     */
    public final void parseStatement() throws ParseException2 {
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 19:
                consume(19);
                parseExpressionList();
                consume(20);
                break;
            default:
                choiceStamps[28] = generation;
                // Two tokens are enough because a declaration is 53 followed by either 54 or 19,
                // so any 53 followed by one of those is taken as a declaration and every other 53
                // as a plain end.
                if (isLookingAt(2)) {
                    parseDeclaration();
                }
                else {
                    switch (nextKind == -1 ? readNextKind() : nextKind) {
                        case 53:
                            parseEnd();
                            break;
                        default:
                            choiceStamps[29] = generation;
                            consume(-1);
                            throw new ParseException2();
                    }
                }
                break;
        }
    }

    // Name with an optional suffix token, followed by a parenthesized, comma-separated argument list.
    public final void parseDeclaration() throws ParseException2 {
        // Matches the prefix that matchSequence checks ahead: kind 53, an optional 54, then 19,
        // followed by the arguments and a closing 20.
        DeclNode jjtn001 = new DeclNode(26);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        Node2 jjtt002 = null;
        try {
            jjtt001 = consume(53);
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 54:
                    jjtt002 = consume(54);
                    break;
                default:
                    choiceStamps[30] = generation;
                    break;
            }
            // With the suffix, the first token's text becomes the method name and the suffix's
            // text minus its first character becomes the descriptor; for example, a 4-character
            // suffix gives a 3-character descriptor. Without it, the single token's text is the
            // descriptor and no method name is set.
            if (jjtt002 != null) {
                jjtn001.setMethodName(jjtt001.text);
                jjtn001.setDescriptor(jjtt002.text.substring(1));
            }
            else {
                jjtn001.setDescriptor(jjtt001.text);
            }
            consume(19);
            // The case labels are exactly the kinds parseUnaryOp accepts, so arguments are parsed
            // only when the next token can start an expression. Otherwise the list is empty and
            // choice point 32 is stamped.
            label_2:
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 16:
                case 19:
                case 37:
                case 38:
                case 43:
                case 47:
                case 53:
                    parseExpressionList();
                    // Arguments are separated by kind 24. break label_2 leaves the whole switch,
                    // so the empty-list default below is never reached once arguments have been
                    // parsed.
                    for (;;) {
                        switch (nextKind == -1 ? readNextKind() : nextKind) {
                            case 24:
                                break;
                            default:
                                choiceStamps[31] = generation;
                                break label_2;
                        }
                        consume(24);
                        parseExpressionList();
                    }
                default:
                    choiceStamps[32] = generation;
                    break;
            }
            consume(20);
        } catch (Throwable jjte001) {
            if (jjtc001) {
                nodeScopes.pop(jjtn001);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                throw (RuntimeException)jjte001;
            }
            if (jjte001 instanceof ParseException2) {
                throw (ParseException2)jjte001;
            }
            throw (Error)jjte001;
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Binary level under parseOr: kinds 39 and 40 both build a RelationNode over two
     * parseComparison operands, grouping to the left.
     */
    public final void parseRelation() throws ParseException2 {
        parseComparison();
        for (;;) {
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 39:
                case 40:
                    break;
                default:
                    choiceStamps[5] = generation;
                    return;
            }
            switch (nextKind == -1 ? readNextKind() : nextKind) {
                case 39:
                    consume(39);
                    break;
                case 40:
                    consume(40);
                    break;
                default:
                    choiceStamps[6] = generation;
                    consume(-1);
                    throw new ParseException2();
            }
            RelationNode jjtn001 = new RelationNode(7);
            boolean jjtc001 = true;
            nodeScopes.push(jjtn001);
            try {
                parseComparison();
            } catch (Throwable jjte001) {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001);
                    jjtc001 = false;
                }
                else {
                    nodeScopes.discard();
                }
                if (jjte001 instanceof RuntimeException) {
                    {
                        if (true) {
                            throw (RuntimeException)jjte001;
                        }
                    }
                }
                if (jjte001 instanceof ParseException2) {
                    {
                        if (true) {
                            throw (ParseException2)jjte001;
                        }
                    }
                }
                {
                    if (true) {
                        throw (Error)jjte001;
                    }
                }
            } finally {
                if (jjtc001) {
                    nodeScopes.pop(jjtn001,2);
                }
            }
        }
    }

    /**
     * Checks the declaration prefix: kind 53, an optional 54, then 19, returning true at the first
     * mismatch. When 54 is absent the cursor is moved back so 19 is tested at that same token. The
     * limit is not charged again, because that token was already counted when the cursor first
     * reached it.
     */
    private final boolean matchSequence() {
        if (scanToken(53)) {
            return true;
        }
        Node2 savedScanNode = scanNode;
        if (scanToken(54)) {
            scanNode = savedScanNode;
        }
        if (scanToken(19)) {
            return true;
        }
        return false;
    }

    /**
     * Kind 16 as a GroupNode with no stored text.
     */
    public final void parseGroup() throws ParseException2 {
        GroupNode jjtn001 = new GroupNode(32);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        try {
            consume(16);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Kind 1 as an AtomNode holding its text; only parseRoot calls it.
     */
    public final void parseAtom() throws ParseException2 {
        AtomNode jjtn001 = new AtomNode(1);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        Node2 jjtt001 = null;
        try {
            jjtt001 = consume(1);
            nodeScopes.pop(jjtn001,true);
            jjtc001 = false;
            jjtn001.setValue(jjtt001.text);
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Prefix level. Kinds 37/38, 43 and 47 each consume one operator and wrap a recursively parsed
     * operand in a UnaryOpNode, NotNode or NegateNode, so repeated prefixes nest with the
     * innermost one closest to the operand. Any kind that starts a primary goes to
     * parseStatements.
     */
    public final void parseUnaryOp() throws ParseException2 {
        switch (nextKind == -1 ? readNextKind() : nextKind) {
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 16:
            case 19:
            case 53:
                parseStatements();
                break;
            case 37:
            case 38:
                switch (nextKind == -1 ? readNextKind() : nextKind) {
                    case 37:
                        consume(37);
                        break;
                    case 38:
                        consume(38);
                        break;
                    default:
                        choiceStamps[23] = generation;
                        consume(-1);
                        throw new ParseException2();
                }
                UnaryOpNode jjtn001 = new UnaryOpNode(20);
                boolean jjtc001 = true;
                nodeScopes.push(jjtn001);
                try {
                    // Recursing rather than looping lets any number of prefixes stack. Each node
                    // is closed with pop(..., true) once its operand is done.
                    parseUnaryOp();
                } catch (Throwable jjte001) {
                    if (jjtc001) {
                        nodeScopes.pop(jjtn001);
                        jjtc001 = false;
                    }
                    else {
                        nodeScopes.discard();
                    }
                    if (jjte001 instanceof RuntimeException) {
                        {
                            if (true) {
                                throw (RuntimeException)jjte001;
                            }
                        }
                    }
                    if (jjte001 instanceof ParseException2) {
                        {
                            if (true) {
                                throw (ParseException2)jjte001;
                            }
                        }
                    }
                    {
                        if (true) {
                            throw (Error)jjte001;
                        }
                    }
                } finally {
                    if (jjtc001) {
                        nodeScopes.pop(jjtn001,true);
                    }
                }
                break;
            case 43:
                consume(43);
                NotNode jjtn002 = new NotNode(21);
                boolean jjtc002 = true;
                nodeScopes.push(jjtn002);
                try {
                    parseUnaryOp();
                } catch (Throwable jjte002) {
                    if (jjtc002) {
                        nodeScopes.pop(jjtn002);
                        jjtc002 = false;
                    }
                    else {
                        nodeScopes.discard();
                    }
                    if (jjte002 instanceof RuntimeException) {
                        {
                            if (true) {
                                throw (RuntimeException)jjte002;
                            }
                        }
                    }
                    if (jjte002 instanceof ParseException2) {
                        {
                            if (true) {
                                throw (ParseException2)jjte002;
                            }
                        }
                    }
                    {
                        if (true) {
                            throw (Error)jjte002;
                        }
                    }
                } finally {
                    if (jjtc002) {
                        nodeScopes.pop(jjtn002,true);
                    }
                }
                break;
            case 47:
                consume(47);
                NegateNode jjtn003 = new NegateNode(19);
                boolean jjtc003 = true;
                nodeScopes.push(jjtn003);
                try {
                    parseUnaryOp();
                } catch (Throwable jjte003) {
                    if (jjtc003) {
                        nodeScopes.pop(jjtn003);
                        jjtc003 = false;
                    }
                    else {
                        nodeScopes.discard();
                    }
                    if (jjte003 instanceof RuntimeException) {
                        {
                            if (true) {
                                throw (RuntimeException)jjte003;
                            }
                        }
                    }
                    if (jjte003 instanceof ParseException2) {
                        {
                            if (true) {
                                throw (ParseException2)jjte003;
                            }
                        }
                    }
                    {
                        if (true) {
                            throw (Error)jjte003;
                        }
                    }
                } finally {
                    if (jjtc003) {
                        nodeScopes.pop(jjtn003,true);
                    }
                }
                break;
            default:
                choiceStamps[24] = generation;
                consume(-1);
                throw new ParseException2();
        }
    }

    /**
     * Kind 21, an expression list, then kind 22, into a BlockNode; parseItem reaches it as a
     * trailing item after a primary.
     */
    public final void parseBlock() throws ParseException2 {
        BlockNode jjtn001 = new BlockNode(24);
        boolean jjtc001 = true;
        nodeScopes.push(jjtn001);
        try {
            consume(21);
            parseExpressionList();
            consume(22);
        } catch (Throwable jjte001) {
            if (jjtc001) {
                nodeScopes.pop(jjtn001);
                jjtc001 = false;
            }
            else {
                nodeScopes.discard();
            }
            if (jjte001 instanceof RuntimeException) {
                {
                    if (true) {
                        throw (RuntimeException)jjte001;
                    }
                }
            }
            if (jjte001 instanceof ParseException2) {
                {
                    if (true) {
                        throw (ParseException2)jjte001;
                    }
                }
            }
            {
                if (true) {
                    throw (Error)jjte001;
                }
            }
        } finally {
            if (jjtc001) {
                nodeScopes.pop(jjtn001,true);
            }
        }
    }

    /**
     * Created only by the Reader and InputStream constructors; the reset overloads that take a
     * Reader or InputStream reinitialise it in place.
     */
    public CharStream charStream;
    /**
     * Token source for consume, advance, readNextKind, getToken and scanToken. Each token they
     * fetch from it is linked into the next chain, so no token is requested twice.
     */
    public TokenScanner nodeSource;
}
