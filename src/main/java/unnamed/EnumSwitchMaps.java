package unnamed;

/* Генерированные классы EnumSwitchMaps, это классы поддержки от компилятора
   для реализации конструкции enum в switch */
public class EnumSwitchMaps {
}
