/*
 * Builds the application's CommandAction objects and exposes them as public fields. Each gets a
 * label from Labels.get applied to a NUL.H result and an id from ActionIds.decode, and some also
 * get an icon from the IconCache passed to the constructor. Field initializers run before the
 * constructor body: command77 and the nine actions declared after the constructor exist before it
 * creates the rest. Several actions are switched to managed = false right after creation, and some
 * of those are also disabled at once.
 */
package solvazo;

import unnamed.ActionIds;
import unnamed.Labels;

public class CommandActions {
	
  /**
   * command1 to command79 start as null slots; command77 is the only one given a value at its
   * declaration, and the constructor fills the others it names.
   */
  public CommandAction command1;
  public CommandAction command2; 
  public CommandAction command3;
  public CommandAction command4; 
  public CommandAction command5;
  public CommandAction command6; 
  public CommandAction command7;
  public CommandAction command8; 
  public CommandAction command9;
  public CommandAction command10; 
  public CommandAction command11;
  public CommandAction command12; 
  public CommandAction command13;
  public CommandAction command14; 
  public CommandAction command15;
  /**
   * command16, like command17 and command48, is not assigned anywhere in this class, so it still
   * holds null after construction.
   */
  public CommandAction command16; 
  public CommandAction command17;
  public CommandAction command18; 
  public CommandAction command19;
  public CommandAction command20; 
  public CommandAction command21;
  public CommandAction command22; 
  public CommandAction command23;
  public CommandAction command24; 
  public CommandAction command25;
  public CommandAction command26; 
  public CommandAction command27;
  public CommandAction command28; 
  public CommandAction command29;
  public CommandAction command30; 
  public CommandAction command31;
  public CommandAction command32; 
  public CommandAction command33;
  public CommandAction command34; 
  public CommandAction command35;
  public CommandAction command36; 
  public CommandAction command37;
  public CommandAction command38;
  public CommandAction command39; 
  public CommandAction command40;
  public CommandAction command41; 
  public CommandAction command42;
  public CommandAction command43; 
  public CommandAction command44;
  public CommandAction command45; 
  public CommandAction command46;
  public CommandAction command47; 
  public CommandAction command48;
  public CommandAction command49; 
  public CommandAction command50;
  public CommandAction command51; 
  public CommandAction command52;
  public CommandAction command53; 
  public CommandAction command54;
  public CommandAction command55; 
  public CommandAction command56;
  public CommandAction command57; 
  public CommandAction command58;
  public CommandAction command59; 
  
  public CommandAction command60; 
  public CommandAction command61; 
  public CommandAction command62; 
  public CommandAction command63; 
  public CommandAction command64; 
  public CommandAction command65; 
  public CommandAction command66; 
  public CommandAction command67; 
  public CommandAction command68;
  public CommandAction command69; 
  public CommandAction command70;
  public CommandAction command71; 
  public CommandAction command72;
  public CommandAction command73; 
  public CommandAction command74;
  public CommandAction command75; 
  public CommandAction command76;
  /**
   * Because this is a field initializer, the action exists before the constructor body starts; the
   * constructor never reassigns it.
   */
  public CommandAction command77 = new CommandAction( Labels.get( com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction command78; 
  public CommandAction command79; 
  
  /**
   * The constructor builds these ten named actions first, with no icon, and never touches their
   * managed or enabled state, so they keep whatever CommandAction sets by default.
   */
  public CommandAction editAction;
  public CommandAction linkAction;
  public CommandAction enableAction;
  public CommandAction invertAction;
  public CommandAction clearAction;
  public CommandAction toolAction;
  public CommandAction sepiaAction;
  public CommandAction grayAction;
  public CommandAction captionAction;
  public CommandAction trailingAction;
  /**
   * icons must be non-null: its fields are read from command31 onward, and a null cache would
   * throw NullPointerException there, after the ten named actions already exist.
   */
  public CommandActions(IconCache icons) {
    // Iconless actions use the two-argument form, label then id; the same pattern repeats for
    // every action below that has no icon.
    editAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    linkAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    enableAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    invertAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    clearAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    toolAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    sepiaAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    grayAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    captionAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    trailingAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
  	
    // command31 and command43 both receive icons.command31Icon, so whatever that field holds at
    // this point shows on both actions.
    command31 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command31Icon,
                                         ActionIds.decode(""));
    command43 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command31Icon,
                                         ActionIds.decode(""));
    // command60 is set unmanaged and disabled right after creation; the same two steps, in either
    // order, recur for command18, command64, command9, command72, command56 and command10.
    command60 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command60.managed = false;
    command60.setEnabled(false);
		
    // Actions with an icon use the three-argument form: label, icon, then id.
    command18 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command18Icon,
                                         ActionIds.decode(""));
    command18.managed = false;
    command18.setEnabled(false);                                     
                                         
    command39 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command39Icon,
                                         ActionIds.decode(""));
    command64 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command64Icon,
                                         ActionIds.decode(""));
    command64.managed = false;
    command64.setEnabled(false);                                     
                                         
    // From here on the actions are created in no numeric order, so find a field by its name rather
    // than by its position when editing.
    command30 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command58 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command53 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    // icons.command23Icon is also handed to command20 further down, so the two actions share it.
    command23 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       icons.command23Icon,
                       ActionIds.decode(""));
    command9 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        icons.command9Icon,
                                        ActionIds.decode(""));
    command9.managed = false;
    command9.setEnabled(false);
    
    // command72 reuses command9's icon and, like command9, starts unmanaged and disabled.
    command72 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        icons.command9Icon,
                                        ActionIds.decode(""));
    command72.managed = false;
    command72.setEnabled(false);
    
    // command54 takes icons.command39Icon, the same icon given to command39 above.
    command54 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       icons.command39Icon,
                       ActionIds.decode(""));
                      
    command71 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command49 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command1 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command76 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command75 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    // Concatenating "" always yields a String label, whatever Labels.get returns; command73,
    // command44, command29, command57, command35, command24, command33, command6, command38,
    // command32 and command40 use the same form.
    command7 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) +"",
                                        ActionIds.decode(""));
    // command7 is left unmanaged but, unlike command60, is not disabled here.
    command7.managed=false; 
    
    command27 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command5 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command14 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command51 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command50 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command73 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    command2 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command56 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command56.setEnabled(false);
    command56.managed = false;
    command44 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                        ActionIds.decode(""));
    command29 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                        ActionIds.decode(""));
    command79 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command55 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command4 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command57 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "", ActionIds.decode(""));
    command35 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    command67 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command61 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                            ActionIds.decode(""));
    command46 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                            ActionIds.decode(""));
    command52 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                            ActionIds.decode(""));                        
    command47 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command70 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command12 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command24 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    // command24 joins command7, command8, command74, command66, command15, command33, command6,
    // command38 and command26 as actions that are unmanaged but still enabled after construction.
    command24.managed = false;
    command65 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command59 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command28 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command21 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command8 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command8.managed = false;
    command34 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    // command10 carries its own icon and, like command18 and command64, starts unmanaged and
    // disabled.
    command10 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command10Icon,
                                         ActionIds.decode(""));
    command10.managed = false; 
    command10.setEnabled(false); 
    command68 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command74 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command74.managed = false; 
    command66 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command66.managed = false;                                           

    command36 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    
    command11 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command15 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command15.managed = false;
    command33 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    command33.managed = false;                   
                                                         
    command6 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                        ActionIds.decode(""));
    command6.managed = false; 
    
    command38 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    command38.managed = false;
    
    // command26 is the only action with an icon that is made unmanaged here without also being
    // disabled.
    command26 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command26Icon,
                                         ActionIds.decode(""));
    command26.managed = false;  
    
    command41 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command42 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    // command20 shows icons.command23Icon, the same icon as command23.
    command20 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         icons.command23Icon,
                                         ActionIds.decode(""));
    command63 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command19 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                        ActionIds.decode(""));
    command69 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command32 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                         ActionIds.decode(""));
    command3 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command25 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));
    command13 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                                         ActionIds.decode(""));
    command62 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       icons.command62Icon,
                       ActionIds.decode(""));
    command22 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")),
                       ActionIds.decode(""));

    // command78 stands apart from the rest: its label is a literal rather than a Labels lookup,
    // and its id comes straight from NUL.H instead of going through ActionIds.decode.
    command78 = new CommandAction("", icons.command78Icon,com.drew.metadata.pcx.NUL.H(""));
    
    // command37 also takes a literal label in place of Labels.get, but still gets its id through
    // ActionIds.decode like the others.
    command37 = new CommandAction("", icons.command37Icon,ActionIds.decode(""));

    command40 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")) + "",
                                     ActionIds.decode(""));

    // command45 is built last, and its managed flag is set to true explicitly, the only place in
    // this class that does so.
    command45 = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), icons.command45Icon, ActionIds.decode("")); 
    command45.managed = true;  
  }

  // ui-rest: the actions of the time-lapse options panel's toggles and buttons (hidden label and id stay blank)
  public CommandAction labelAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  /**
   * Like command77, these are field initializers: they run in textual order before the constructor
   * body even though they appear after it, take no icon, and keep CommandAction's default managed
   * and enabled state.
   */
  public CommandAction secondaryAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction guiImprovementAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction primaryAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction recommendedBehaviorAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction iconAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction tertiaryAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction saveOptionsAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
  public CommandAction deepDebugAction = new CommandAction(Labels.get(com.drew.metadata.pcx.NUL.H("")), ActionIds.decode(""));
}
