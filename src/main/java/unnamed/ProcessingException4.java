/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public class ProcessingException4 extends Exception {

    public ProcessingException4(String message){
        super(message);
    }
}
