/*
 * Holds progress state for a Swing background worker: a title, a text, a completion value, step
 * counters and a progress bar. The bar is built and updated inside actions passed to
 * MainWindow.runLater, while the plain fields are set directly on whatever thread calls the
 * setter.
 */
package unnamed;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

public abstract class BackgroundTask<T,V> extends SwingWorker implements ProgressWorker{
public boolean isIndeterminate(){
return indeterminate;
}
public void setStepCount(int stepCount){
this.stepCount=stepCount;
}
public boolean isVisible(){
return visible;
}
public String getText(){
return text;
}
public void setVisible(boolean newValue){
this.visible=newValue;
}
public JProgressBar getBar(){
return bar;
}
public int getCompletion(){
return completion;
}
public String getTitle(){
return title;
}
public void setCompletion(int completion){
this.completion=completion;
}
public void setCurrentStep(int step){
this.currentStep=step;
}
public int getCurrentStep(){
return currentStep;
}
public int getStepCount(){
return stepCount;
}
public void setText(String text){
this.text=text;
// The bar is changed inside the queued action, so its string and tooltip follow the new text only
// once that action runs.
solvazo.MainWindow.runLater(()->{
JProgressBar bar=this.getBar();
bar.setString(text);
bar.setToolTipText(text);
});
}
public BackgroundTask(String title,String text,
boolean indeterminate){
this.title=title;
this.indeterminate=indeterminate;
// A null text falls back to the title, so the bar's label and tooltip still get a value.
solvazo.MainWindow.runLater(()->{
bar=new JProgressBar();
this.setText(text!=null?text:title);
});
}
/** Done: the task's completion is all of it. */
public void setDone(boolean done){
this.completion=done?100:0;
}
public int completion=0;
public int stepCount=0;
/**
 * Starts at -1 until the first setCurrentStep call.
 */
public int currentStep=-1;
public boolean indeterminate;
public boolean visible=false;
public String title;
public String text;
public JProgressBar bar;

// the time-lapse settings' name for the title
public String getName(){
return getTitle();
}
}
